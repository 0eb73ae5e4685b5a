package com.dranenix.authenticator.ui.authentication;

import b.i;

public final class AppLockActivityContextListener implements d.b_2 {
    public final AppLockActivityBase activity;

    public AppLockActivityContextListener(AppLockActivityBase appLockActivity) {
        this.activity = appLockActivity;
    }

    @Override
    public final void a(i context) {
        AppLockActivityBase activity = this.activity;
        // The context argument is not used. The activity's flag keeps injection to at most one
        // run.
        if (!activity.injected) {
            activity.injected = true;
            ((AppLockActivityInjector) activity.c()).injectActivity((AppLockActivity) activity);
        }
    }
}
