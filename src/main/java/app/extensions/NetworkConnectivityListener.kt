/*
 * Builds a cold flow of internet availability. It first emits whether the active network has the
 * INTERNET capability, then registers a deduplicating default-network callback, and unregisters it
 * when the collector cancels.
 */
package app.extensions

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

class NetworkConnectivityListener(
    private val connectivityManager: ConnectivityManager,
) {
    /**
     * The initial probe emits false when there is no active network or no capabilities, so
     * collectors always receive a value before any callback fires.
     */
    operator fun invoke() = callbackFlow<Boolean> {
        // Issue initial probe
        trySendBlocking(
            connectivityManager
                .getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false,
        )
        // Wait on new updates
        val callback = NetworkAvailabilityCallback(
            continuation = { trySendBlocking(it) },
        )
        // Registration follows the initial probe. The callback may then report a value equal to
        // the probe, because its deduplication does not see the probed value.
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Keeps the flow open and the callback registered until collection ends.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
