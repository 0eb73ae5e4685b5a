package com.dranenix.authenticator.ui.theme

/**
 * The theme the user picked, stored by name under "selectedAppTheme".
 */
enum class AppTheme {
    LIGHT,
    DARK,
    SYSTEM_SETTINGS,
}
