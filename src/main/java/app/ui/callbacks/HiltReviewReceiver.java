package app.ui.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dranenix.authenticator.review.ReviewBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class HiltReviewReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injects at most once per receiver instance, and the volatile flag skips the lock after
        // that. This must be a ReviewBroadcastReceiver and the context's component a
        // ReviewBroadcastCallback.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((ReviewBroadcastCallback) BroadcastReceiverComponentManager.generatedComponent(context))
                            .onReviewReceived(((ReviewBroadcastReceiver) this));
                    injected = true;
                }
            }
        }
    }
}
