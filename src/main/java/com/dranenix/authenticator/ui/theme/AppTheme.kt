package com.dranenix.authenticator.ui.theme

import androidx.annotation.StringRes
import com.dranenix.authenticator.R

/**
 * The theme the user picked, stored by name under "selectedAppTheme". The theme sheet lists the
 * entries with their label and, where there is one, a subtitle.
 */
enum class AppTheme(@param:StringRes val label: Int, @param:StringRes val subtitle: Int?) {
    LIGHT(R.string.theme_light, null),
    DARK(R.string.theme_dark, null),
    SYSTEM_SETTINGS(R.string.theme_system_settings, R.string.theme_system_settings_subtitle),
}
