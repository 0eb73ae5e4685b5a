/*
 * Injects the owning activity the first time a context is available: the activity's injected flag
 * makes later callbacks skip, and injection goes through its generated component cast to
 * MainActivityEntryPoint.
 */
package com.dranenix.authenticator.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivity activity;

    public ActivityContextListener(HiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivity owner = this.activity;
        if (!owner.injected) {
            owner.injected = true;
            ((MainActivityEntryPoint) owner.generatedComponent()).injectMainActivity((MainActivity) owner);
        }
    }
}
