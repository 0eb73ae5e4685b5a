/*
 * Records that the notification prompt was answered and then navigates back; the navigator and
 * permission checker are public, so the fragment uses them directly.
 */
package com.dranenix.authenticator.ui.notification

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui2.Navigator
import app.prefs.NpPreferences
import permission.NotificationPermissionChecker

@HiltViewModel
class AllowNotificationViewModel @Inject constructor(
    val navigator: Navigator,
    val preferences: NpPreferences,
    val permissionState: NotificationPermissionChecker,
) : ViewModel() {

    fun onPermissionAnswered() {
        // Only the fact that the screen was seen is stored, not whether permission was granted.
        preferences.putBoolean("grantNotificationScreenSeen", true)
        navigator.navigateBack(null, null)
    }
}
