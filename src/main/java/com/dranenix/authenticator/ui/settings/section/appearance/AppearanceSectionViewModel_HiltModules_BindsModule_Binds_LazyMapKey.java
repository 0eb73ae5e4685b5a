/*
 * Holds KEY, zero, and a static AppearanceSectionViewModel field left unassigned here.
 */
package com.dranenix.authenticator.ui.settings.section.appearance;

public final class AppearanceSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
    static AppearanceSectionViewModel keepFieldType;
}
