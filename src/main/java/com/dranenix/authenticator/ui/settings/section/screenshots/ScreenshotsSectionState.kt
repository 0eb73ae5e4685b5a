package com.dranenix.authenticator.ui.settings.section.screenshots

/**
 * Immutable UI state; the switch shows off (false) until the view model's flow emits.
 */
data class ScreenshotsSectionState(
    val screenshotsAllowed: Boolean = false
)
