/*
 * Reacts to notification actions collected from a flow. It either opens the system notification
 * settings page for this app or asks for the POST_NOTIFICATIONS permission. Values that match
 * neither action are ignored.
 */
package com.dranenix.authenticator.ui.home

import android.content.Intent
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector
import android.os.Build

class NotificationPermissionCollector(val fragment: HomeFragment) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (value) {
            NotificationAction.ShowNotificationSettingsScreen -> {
                // Context is null while the fragment is detached. In that case the settings page
                // is not opened.
                val context = fragment.context
                if (context != null) {
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    context.startActivity(intent)
                }
            }
            NotificationAction.EnableNotifications -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions
                // request nothing here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    with(fragment.fragmentHelper) {
                        // The rationale flag is read before the request is launched, so it
                        // reflects the state before the user answers.
                        rationaleState = owner.shouldShowRequestPermissionRationale(
                            "android.permission.POST_NOTIFICATIONS"
                        )
                        launcher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                }
            }
        }
    }
}
