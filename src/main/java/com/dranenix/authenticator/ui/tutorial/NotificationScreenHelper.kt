package com.dranenix.authenticator.ui.tutorial

/**
 * Handed to the tutorial's view model for the notification-permission screen that may follow the
 * tutorial; the view model calls nothing on it yet.
 */
class NotificationScreenHelper
