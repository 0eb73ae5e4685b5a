/*
 * The activity base registers this listener on itself. When the context becomes available, the
 * listener injects AppLockActivity once through the generated component.
 */
package com.dranenix.authenticator.ui.authentication;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AppLockActivityContextListener implements OnContextAvailableListener {
    public final AppLockActivityBase activity;

    public AppLockActivityContextListener(AppLockActivityBase appLockActivity) {
        this.activity = appLockActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AppLockActivityBase activity = this.activity;
        // The injected flag on the activity turns any later notification into a no-op.
        if (!activity.injected) {
            activity.injected = true;
            ((AppLockActivityInjector) activity.generatedComponent()).injectActivity((AppLockActivity) activity);
        }
    }
}
