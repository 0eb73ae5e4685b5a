/*
 * Injects the receiver's dependencies on its first broadcast, with double-checked locking around
 * the injection call.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranenix.authenticator.notifications.broadcast.ClearNotificationsBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Hand-written Hilt base of ClearNotificationsBroadcastReceiver: the first onReceive injects the
 * receiver from the application's component, which implements ClearNotificationsReceiverInjector.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile so that a thread skipping the lock still sees a finished injection.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                // Checked again under the lock, so a waiting second thread does not inject twice.
                if (!injected) {
                    ((ClearNotificationsReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectClearNotificationsReceiver((ClearNotificationsBroadcastReceiver) this);
                    // Set only after injecting, so an injection that throws is tried again next
                    // broadcast.
                    injected = true;
                }
            }
        }
    }
}
