package com.dranenix.authenticator.ui.home

import app.prefs.NpPreferences
import notification.PushNotificationManager
import permission.NotificationPermissionChecker

/** What HomeFragment reads on resume to decide whether the enable-notifications alert shows. */
class NotificationAlertStateManager(
    val preferences: NpPreferences,
    val permissionChecker: NotificationPermissionChecker,
    val notificationHelper: PushNotificationManager,
)
