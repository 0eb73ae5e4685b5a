package com.dranenix.authenticator.ui.home

/**
 * NoneAlert means no notification prompt is shown.
 */
sealed interface NotificationAlert {
  data object NoneAlert : NotificationAlert

  data object EnableNotificationsAlert : NotificationAlert
}
