/*
 * Declares no members; Hilt_SettingsFragment casts its component to this type when attaching.
 */
package com.dranenix.authenticator.ui.settings;

public interface SettingsFragmentInjector {
}
