/*
 * Holds the listed options and the selected one; the defaults serve as the view model's state
 * before the preference loads.
 */
package com.dranenix.authenticator.ui.theme

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class ThemeSelectorDialogState(
    val themeOptions: ImmutableList<AppTheme> = AppTheme.entries.toImmutableList(),
    val selectedThemeOption: AppTheme = AppTheme.SYSTEM_SETTINGS
)
