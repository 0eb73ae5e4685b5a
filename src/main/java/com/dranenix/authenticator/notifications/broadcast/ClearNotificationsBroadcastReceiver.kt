/*
 * When its broadcast arrives, the receiver removes every posted push notification through the
 * injected PushNotificationManager, after the base receiver's onReceive has run.
 */
package com.dranenix.authenticator.notifications.broadcast

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import notification.PushNotificationManager
import receiver.BaseBroadcastReceiver

class ClearNotificationsBroadcastReceiver : BaseBroadcastReceiver() {

    @Inject
    lateinit var notificationManager: PushNotificationManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        notificationManager.cancelAllNotifications()
    }
}
