/*
 * Wraps Android's NotificationManager and Firebase Messaging to post push notifications on one
 * shared channel, check that channel's state and fetch the push token. showNotification creates
 * the channel on first use, with high importance, lights and vibration. It then posts under a
 * fixed id, so each new notification replaces the one before. isChannelEnabled reads the same
 * PushConstants id. getPushToken runs on the injected dispatcher.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import app.analytics.CloudSyncAnalytics
import android.content.Context
import app.prefs.NpPreferences
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.Logger2

class PushNotificationManager(
    val appContext: Context,
    val notificationManager: NotificationManager,
    private val preferences: NpPreferences,
    private val firebaseMessaging: FirebaseMessaging,
    private val cloudSyncSegment: CloudSyncAnalytics,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    fun isChannelEnabled(): Boolean {
        var isChannelActive = false
        try {
            notificationManager.run {
                getNotificationChannel(PushConstants.channelId)?.let {
                    // Importance 0 is IMPORTANCE_NONE, meaning the channel is blocked.
                    isChannelActive = it.importance != 0
                } ?: run {
                    // A missing channel counts as enabled, since showNotification creates it
                    // before posting.
                    isChannelActive = true
                }
            }
        } catch (e: Throwable) {
            // Any failure leaves the result false.
            Logger2.logException("tagpushnotification", e)
        }
        return isChannelActive
    }

    fun cancelAllNotifications() {
        notificationManager.cancelAll()
    }

    suspend fun getPushToken(): String = withContext(defaultDispatcher) {
        try {
            firebaseMessaging.token.await()
        } catch (e: Exception) {
            // Fall back to the stored token when Firebase cannot deliver one
            preferences.getString("pushToken", "")
        }
    }

    fun showNotification(notification: BaseNotification) {
        val channelId = PushConstants.channelId
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(
                channelId, "PUSH_AUTHENTICATION_CHANNEL", NotificationManager.IMPORTANCE_HIGH
            ).apply {
                enableLights(true)
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
        try {
            if (notificationManager.areNotificationsEnabled()) {
                notificationManager.notify(72828, notification.build())
            }
        } catch (e: Throwable) {
            Logger2.logException("tagpushnotification", e)
        }
    }
}
