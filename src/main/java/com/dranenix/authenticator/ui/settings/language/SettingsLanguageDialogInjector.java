/*
 * Declares no members; Hilt_SettingsLanguageDialog casts its component to this type when
 * attaching.
 */
package com.dranenix.authenticator.ui.settings.language;

public interface SettingsLanguageDialogInjector {
}
