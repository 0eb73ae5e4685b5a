package com.dranenix.authenticator.ui;

import events.ReviewEvent;
import callbacks.ReviewCallback;

public final class ActivityContextListener implements ReviewCallback {
    public final HiltActivity activity;

    public ActivityContextListener(HiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(ReviewEvent contextAware) {
        HiltActivity owner = this.activity;
        // Injects at most once per activity, through the flag owned by HiltActivity; the cast
        // fails unless the owner is a MainActivity.
        if (!owner.injected) {
            owner.injected = true;
            ((MainActivityEntryPoint) owner.generatedComponent()).injectMainActivity((MainActivity) owner);
        }
    }
}
