package com.dranenix.authenticator.ui.tutorial

import app.prefs.NpPreferences
import app.state.StateRepository

/**
 * Tells whether the notification-permission screen is needed, at start and after the tutorial:
 * it shows until answered once, while the app's notifications are off.
 */
class NotificationScreenHelper(
    private val preferences: NpPreferences,
    private val stateRepository: StateRepository,
) {
    val isScreenNeeded: Boolean
        get() = !preferences.grantNotificationScreenSeen && !stateRepository.areNotificationsEnabled
}
