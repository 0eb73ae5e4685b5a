/*
 * Declares MAP_KEY as zero and a package-private static AppLockViewModel field.
 */
package com.dranenix.authenticator.ui.authentication;

public final class AppLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int MAP_KEY = 0;
    static AppLockViewModel keepFieldType;
}
