/*
 * Declares MAP_KEY as zero and a package-private static field of type AppLockLockoutViewModel.
 */
package com.dranenix.authenticator.ui.authentication.lockout;

public final class AppLockLockoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int MAP_KEY = 0;
    static AppLockLockoutViewModel keepFieldType;
}
