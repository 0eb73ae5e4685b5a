/*
 * When invoked, unregisters the stored network callback from the connectivity manager and returns
 * cc.q_2.a. ConnectivityManager throws IllegalArgumentException if that callback is not currently
 * registered.
 */
package app.extensions;

import android.net.ConnectivityManager;

public final class UnregisterNetworkCallbackAction implements pc.a_2 {

    public final ConnectivityManager manager;

    public final NetworkAvailabilityCallback callback;

    public UnregisterNetworkCallbackAction(ConnectivityManager manager, NetworkAvailabilityCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        manager.unregisterNetworkCallback(callback);
        return cc.q_2.a;
    }
}
