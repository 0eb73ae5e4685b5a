/*
 * Actions the view model sends to the dialog; ChangeTheme carries the theme to apply.
 */
package com.dranenix.authenticator.ui.theme

sealed interface ThemeSelectorAction {
    data class ChangeTheme(val option: AppTheme) : ThemeSelectorAction
}
