package com.dranenix.authenticator.notifications.service

import android.content.Intent
import app.messaging.InjectingMessagingService
import app.push.request.PushData
import app.requestinfo.ChallengeManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranenix.authenticator.shared.logger.LogWarningException
import com.dranenix.authenticator.ui.activity.login.base.ChallengeActivity
import extensions.joinNotEmpty
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2
import notification.ChallengeNotification
import notification.ChallengeNotificationContent

class NpMessagingService : InjectingMessagingService() {

    @Inject
    lateinit var clsChallengeManager: ChallengeManager


    /**
     * Pushes without a non-empty "data" JSON payload or request token are dropped silently.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger2.logVerbose("tagpushnotification", "push message received")

        val challengeManager = clsChallengeManager
        val data = remoteMessage.data
        if (data.isEmpty()) {
            return
        }
        if (data["data"].isNullOrEmpty()) {
            return
        }

        val pushData: PushData = try {
            val json = data["data"]!!
            Gson().fromJson<PushData>(json, object : TypeToken<PushData>() {}.type)
        } catch (e: Exception) {
            Logger2.logError("tagpushnotification", "Error parsing JSON data from cls push!", e)
            return
        }

        val token = pushData.requestToken
        if (token.isEmpty()) {
            return
        }

        val requestRepository = challengeManager.requestRepository
        // A token is handled only once. It must differ from the last token seen and be unknown to
        // the repository.
        if (token != challengeManager.lastRequestToken && !requestRepository.isRequestKnown(token)) {
            // This is set synchronously, before the asynchronous save finishes, so an immediate
            // redelivery of the same token is still rejected.
            challengeManager.lastRequestToken = token
            Logger2.logVerbose("tagpushnotification", "cls push accepted")
            requestRepository.scope.launch {
                requestRepository.saveRequestToken(token, true)
            }

            // With the app in the foreground the challenge is shown directly instead of as a notification
            if (challengeManager.appStateTracker.isInForeground()) {
                val context = challengeManager.context
                val intent = Intent(context, ChallengeActivity::class.java)
                // Required because the activity is started from a service context, not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("clsRequest", "")
                intent.putExtra("clsToken", token)
                context.startActivity(intent)
                // In the foreground the challenge skips both the notification and the watch.
                return
            }

            val notificationFactory = challengeManager.notificationFactory
            val notificationToken = pushData.requestToken
            // Quick actions are off if either flag parses as "true", case-insensitively. Missing
            // values parse as false.
            val actionsEnabled = !(java.lang.Boolean.parseBoolean(pushData.quickActionDisabled) ||
                    java.lang.Boolean.parseBoolean(pushData.fullAuthRequired))
            val now = notificationFactory.clock.currentTimeMillis()
            val time = notificationFactory.dateFormatter.formatTime(now)
            val origin = pushData.origin
            val client = listOf(pushData.clientName, pushData.clientPlatform).joinNotEmpty()
            val place = listOf(pushData.city, pushData.country).joinNotEmpty()
            // Coordinates need both latitude and longitude. Otherwise the free-text location is
            // used, and failing that, none.
            val location: ChallengeNotification.Params.Location =
                if (!pushData.latitude.isNullOrEmpty() && !pushData.longitude.isNullOrEmpty()) {
                    ChallengeNotification.Params.Location.Coordinates(pushData.latitude, pushData.longitude)
                } else if (!pushData.locationText.isNullOrEmpty()) {
                    ChallengeNotification.Params.Location.Text(pushData.locationText)
                } else {
                    ChallengeNotification.Params.Location.None
                }
            val params = ChallengeNotification.Params(time, origin, client, place, location)
            val notification = ChallengeNotification(notificationToken, actionsEnabled, params)

            val notificationManager = challengeManager.notificationManager
            notificationManager.showNotification(
                ChallengeNotificationContent(notificationManager.resourceProvider, notification)
            )

            val watchNotifier = challengeManager.watchNotifier
            watchNotifier.scope.launch {
                watchNotifier.sendChallenge(pushData)
            }
            return
        }

        // This is reached only for a repeated token.
        Logger2.logWarning("tagpushnotification", LogWarningException("duplicated request token", 0))
    }

    override fun onNewToken(token: String) {
        Logger2.logInfo("tagpushnotification", "token refreshed")
    }

}
