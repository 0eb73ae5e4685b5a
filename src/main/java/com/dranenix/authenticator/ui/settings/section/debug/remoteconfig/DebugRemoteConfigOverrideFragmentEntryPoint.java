/*
 * Memberless entry point that the debug fragment's component is cast to.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig;

public interface DebugRemoteConfigOverrideFragmentEntryPoint {}
