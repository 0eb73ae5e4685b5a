package com.dranenix.authenticator.ui.home

/**
 * None means no notification prompt is shown.
 */
sealed interface NotificationAlert {
  data object None : NotificationAlert

  data object EnableNotificationsAlert : NotificationAlert
}
