package com.dranenix.authenticator.ui.settings.section.screenshots

/**
 * Events the view model sends to the fragment; its single case carries the new screenshot setting.
 */
sealed interface ScreenshotEvent {
    data class ScreenshotAllowedChanged(val allowed: Boolean) : ScreenshotEvent
}
