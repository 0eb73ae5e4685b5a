/*
 * Turns ConnectivityManager network callbacks into a single Boolean stream. Available reports
 * true; lost or unavailable reports false; consecutive identical values are passed to the
 * continuation only once.
 */
package app.extensions

import android.net.ConnectivityManager
import android.net.Network

class NetworkAvailabilityCallback(
    private val continuation: (Boolean) -> Unit,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Stays null until the first callback, so the first value is always published.
     */
    private var lastValue: Boolean? = null

    /**
     * Drops repeats. For example, true, true, false is forwarded as true, false.
     */
    private fun publish(new: Boolean) {
        lastValue.let {
            if (it == null || it != new) {
                lastValue = new
                continuation(new)
            }
        }
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        publish(true)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        publish(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        publish(false)
    }
}
