/*
 * Declares MAP_KEY as zero and a package-private static AuthHistoryViewModel field.
 */
package com.dranenix.authenticator.ui.auth_history;

public final class AuthHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int MAP_KEY = 0;
    static AuthHistoryViewModel keepFieldType;
}
