/*
 * Builds the push-challenge notification on top of BaseNotification's defaults. It sets a
 * collapsed bar layout, an expanded layout filled from the params' additional info, a tap intent,
 * a dismiss action for wearables only, and deny and accept actions when enabled. All tap and
 * action intents come from createPendingIntent, which opens ChallengeActivity with the request
 * token and an action string of general, reject or accept.
 */
package notification

import android.app.PendingIntent
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.content.Context
import androidx.core.app.NotificationCompat
import com.dranenix.authenticator.R
import com.dranenix.authenticator.notifications.broadcast.ClearNotificationsBroadcastReceiver
import com.dranenix.authenticator.ui.activity.login.base.ChallengeActivity
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer

class ChallengeNotification(val context: Context, params: ChallengeNotificationParams) :
    BaseNotification(context) {
    init {

        // The collapsed bar layout gets no text; challenge details appear only in the expanded
        // view.
        setCustomContentView(RemoteViews(context.packageName, R.layout.notification_bar))
        setCustomBigContentView(RemoteViews(context.packageName, R.layout.notification).apply {
            val info = params.additionalInfo
            setTextViewText(R.id.notification_date_and_time, info.date)
            setTextViewText(R.id.notification_device, info.device)
            setTextViewText(R.id.notification_requester, info.ip)
            setTextViewText(R.id.notification_city, info.location)

            info.accountDetails.let {
                // NoInfoProvided is matched through its equals override; in that case the account
                // label and both value views are hidden rather than shown empty.
                if (it == ChallengeNotificationParams.AdditionalInfo.AccountDetails.NoInfoProvided) {
                    setViewVisibility(R.id.text_cls_notification_account, View.GONE)
                    setViewVisibility(R.id.notification_account_issuer, View.GONE)
                    setViewVisibility(R.id.notification_account_name, View.GONE)
                } else {
                    setTextViewText(R.id.notification_account_issuer, it.issuer)
                    setTextViewText(R.id.notification_account_name, it.accountName)
                }
            }
        })

        setStyle(NotificationCompat.DecoratedCustomViewStyle())
        setOnlyAlertOnce(true)

        // The system removes the notification once ChallengeTimer.TOTAL_MILLIS has passed.
        setTimeoutAfter(ChallengeTimer.TOTAL_MILLIS)
        val requestToken = params.requestToken
        setContentIntent(createPendingIntent("general", requestToken))

        // Overrides the base builder's public visibility, so the content is hidden on a secure
        // lock screen.
        setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        setShowWhen(true)

        // Wearable extensions carrying a dismiss action
        val dismissTitle = context.getString(R.string.notification_push_dismiss_action)
        // With request code 0 and FLAG_UPDATE_CURRENT, every challenge shares this one dismiss
        // broadcast.
        val dismissIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, ClearNotificationsBroadcastReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        extend(
            NotificationCompat.WearableExtender()
                .addAction(NotificationCompat.Action(R.drawable.ic_notification, dismissTitle, dismissIntent))
        )

        if (params.enablePushActions) {
            addAction(
                R.drawable.ic_notification,
                context.getString(R.string.notification_push_deny_action),
                createPendingIntent("reject", requestToken)
            )
            addAction(
                R.drawable.ic_notification,
                context.getString(R.string.notification_push_accept_action),
                createPendingIntent("accept", requestToken)
            )
        }
    }

    fun createPendingIntent(action: String?, requestToken: String?): PendingIntent {
        val intent = Intent(context, ChallengeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Extras are not compared and the request code is always 0, so the action alone keeps
            // the general, reject and accept PendingIntents apart. FLAG_UPDATE_CURRENT rewrites
            // their token extra for each new challenge.
            this.action = action
            putExtra("clsRequest", "")
            putExtra("clsToken", requestToken)
            putExtra("extraChallengeLaunchType", "notification")
        }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
