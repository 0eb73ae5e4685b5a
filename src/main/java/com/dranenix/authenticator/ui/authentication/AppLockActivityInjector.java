package com.dranenix.authenticator.ui.authentication;

/**
 * The single injection method that the activity's generated component is cast to and called
 * through.
 */
public interface AppLockActivityInjector {
    void injectActivity(AppLockActivity appLockActivity);
}
