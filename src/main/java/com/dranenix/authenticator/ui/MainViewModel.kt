package com.dranenix.authenticator.ui

import androidx.lifecycle.ViewModel
import applock.AppLock
import mitalin.MitaLinRunner
import notification.PushNotificationManager

/**
 * Waiting for issues 5 (deep links), 8 (cloud sync), 9 (push checker) and 12 (checkup,
 * promotion, review): the members and calls listed in waiting-entries.md.
 */
class MainViewModel(
    val appLock: AppLock,
    val pushNotificationManager: PushNotificationManager,
    mitaLinRunner: MitaLinRunner,
) : ViewModel() {
    /**
     * Runs once per view model instance, so recreating the activity does not repeat the checkup.
     */
    init {
        mitaLinRunner.runCheckup()
    }
}
