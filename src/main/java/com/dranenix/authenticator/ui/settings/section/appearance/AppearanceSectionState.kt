/*
 * Holds the snapshot the screen renders. Its defaults, the system-settings theme and the default
 * language, apply before any flow emits.
 */
package com.dranenix.authenticator.ui.settings.section.appearance

import app.locale.AppLanguage
import com.dranenix.authenticator.ui.theme.AppTheme

data class AppearanceSectionState(
    val selectedThemeOption: AppTheme = AppTheme.SYSTEM_SETTINGS,
    val selectedLanguage: AppLanguage = AppLanguage.DEFAULT
)
