/*
 * Turns theme-change actions into AppCompat's app-wide night mode by mapping each chosen theme to
 * a night-mode constant and applying it.
 */
package com.dranenix.authenticator.ui.theme

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.FlowCollector

internal class ThemeOptionCollector(
    private val themeSelectorDialog: ThemeSelectorDialog
) : FlowCollector<ThemeSelectorAction> {
    @Suppress("SwitchIntDef")
    override suspend fun emit(value: ThemeSelectorAction) {
        when (value) {
            is ThemeSelectorAction.ChangeTheme -> {
                // LIGHT and DARK force a mode, and any other theme, such as SYSTEM_SETTINGS,
                // follows the device setting.
                val mode = when (value.option) {
                    AppTheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                    AppTheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                    else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                }
                AppCompatDelegate.setDefaultNightMode(mode)
            }
        }
    }
}
