/*
 * Holds a zero int KEY and a static field typed as DebugRemoteConfigOverrideViewModel.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig;

public final class DebugRemoteConfigOverrideViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
    static DebugRemoteConfigOverrideViewModel keepFieldType;
}
