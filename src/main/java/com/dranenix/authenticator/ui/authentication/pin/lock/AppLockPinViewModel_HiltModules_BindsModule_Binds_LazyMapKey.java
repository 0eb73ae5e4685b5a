/*
 * Declares MAP_KEY as zero and a package-private static field of type AppLockPinViewModel.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock;

public final class AppLockPinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
    static AppLockPinViewModel keepFieldType;
}
