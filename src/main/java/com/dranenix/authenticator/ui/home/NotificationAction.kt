/*
 * Actions for enabling notifications or opening the notification settings screen.
 */
package com.dranenix.authenticator.ui.home

sealed interface NotificationAction {
  data object EnableNotifications : NotificationAction

  data object ShowNotificationSettingsScreen : NotificationAction
}
