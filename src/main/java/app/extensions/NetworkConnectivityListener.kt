package app.extensions

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.internal.measurement.d0_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class NetworkConnectivityListener(
    private val connectivityManager: ConnectivityManager,
) {
    /**
     * Emits the current internet capability first, then each change from the default network
     * callback; no active network or null capabilities emits false.
     */
    operator fun invoke() = callbackFlow<Boolean> {
        // Issue initial probe
        d0_2.u(
            this,
            connectivityManager
                .getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false,
        )
        // Wait on new updates
        val callback = NetworkAvailabilityCallback(
            continuation = { d0_2.u(this, it) },
        )
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Unregisters when the collector cancels, so the callback never outlives the flow.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
