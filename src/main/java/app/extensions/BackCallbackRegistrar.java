/*
 * Registers the given callback with the dispatcher at PRIORITY_OVERLAY, so it is invoked ahead of
 * callbacks registered at the default priority.
 */
package app.extensions;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {

    public static void registerBackCallback(
            OnBackInvokedDispatcher dispatcher, h.p_2 callback) {
        dispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

}
