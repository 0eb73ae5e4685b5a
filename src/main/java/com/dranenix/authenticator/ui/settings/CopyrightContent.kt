package com.dranenix.authenticator.ui.settings

/**
 * Version name and year that SettingsState carries for the screen.
 */
data class CopyrightContent(
    val versionName: String,
    val year: Int
)
