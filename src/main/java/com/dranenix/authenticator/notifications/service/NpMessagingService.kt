/*
 * Handles incoming push messages by parsing the JSON string in the "data" entry into PushData.
 * Empty or malformed payloads and empty tokens are dropped. A token is new only when it differs
 * from the last one and the repository does not know it. A new token is recorded and saved
 * asynchronously. It then opens ChallengeActivity if the app is in the foreground; otherwise it
 * posts a challenge notification and tells the watches. Repeats only log a warning.
 */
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
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2
import notification.ChallengeNotification
import notification.ChallengeNotificationParams
import notification.ChallengeNotificationParams.AdditionalInfo.AccountDetails.NoInfoProvided

class NpMessagingService : InjectingMessagingService() {

    @Inject
    lateinit var challengeManager: ChallengeManager


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger2.logVerbose("tagpushnotification", "push message received")

        val data = remoteMessage.data
        // Both empty checks return silently, without logging.
        if (data.isEmpty()) {
            return
        }
        if (data["data"].isNullOrEmpty()) {
            return
        }

        val pushData: PushData = try {
            val json = data["data"]!!
            // Any parse failure, not only malformed JSON, is logged and the message dropped.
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
        // A token equal to the in-memory last token, or one the repository already knows, falls
        // through to the duplicate warning at the end.
        if (token != challengeManager.lastRequestToken && !requestRepository.isRequestKnown(token)) {
            // Set synchronously because saveRequestToken runs in a coroutine; a repeat arriving
            // before the save finishes is still caught by the in-memory comparison.
            challengeManager.lastRequestToken = token
            Logger2.logVerbose("tagpushnotification", "cls push accepted")
            requestRepository.scope.launch {
                requestRepository.saveRequestToken(token)
            }

            // With the app in the foreground the challenge is shown directly instead of as a notification
            if (challengeManager.appStateTracker.isInForeground()) {
                val context = challengeManager.context
                val intent = Intent(context, ChallengeActivity::class.java)
                // Needed to start an activity from a service context, which has no task of its
                // own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("clsRequest", "")
                intent.putExtra("clsToken", token)
                context.startActivity(intent)
                // The foreground path posts no notification and does not notify watches.
                return
            }

            val notificationToken = pushData.requestToken
            // Quick actions are off if either flag parses as "true", case-insensitively: a request
            // needing the location or extra authentication is answered on the challenge screen.
            // Missing values parse as false.
            val actionsEnabled = !(java.lang.Boolean.parseBoolean(pushData.requireGps) ||
                    java.lang.Boolean.parseBoolean(pushData.requireExtraAuth))
            val now = challengeManager.clock.wallClockMillis()
            val time = challengeManager.dateFormatter.format(Date(now))
            val client = listOf(pushData.browserType, pushData.platformType).joinNotEmpty(" ")
            val place = listOf(pushData.city, pushData.countryName).joinNotEmpty()
            val params = ChallengeNotificationParams(
                notificationToken,
                actionsEnabled,
                ChallengeNotificationParams.AdditionalInfo(time, pushData.remoteIp, client, place, NoInfoProvided)
            )

            challengeManager.notificationManager.showNotification(ChallengeNotification(challengeManager.context, params))

            // Watches are told about the challenge only on the background path.
            challengeManager.watchNotifier.notifyWatchesAboutChallenge(pushData)
            return
        }

        // Reached only for repeated tokens; the second argument of LogWarningException is 0 here.
        Logger2.logWarning("tagpushnotification", LogWarningException("duplicated request token", 0))
    }

    override fun onNewToken(token: String) {
        // The refreshed token is only logged and not passed anywhere by this method.
        Logger2.logInfo("tagpushnotification", "token refreshed")
    }

}
