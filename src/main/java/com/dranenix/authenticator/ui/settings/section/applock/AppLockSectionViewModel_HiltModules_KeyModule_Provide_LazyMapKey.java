/*
 * Holds KEY, zero, and a static AppLockSectionViewModel field left unassigned here.
 */
package com.dranenix.authenticator.ui.settings.section.applock;

public final class AppLockSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
    static AppLockSectionViewModel keepFieldType;
}
