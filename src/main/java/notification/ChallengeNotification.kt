package notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.di.BaseApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.notifications.broadcast.ClearNotificationsBroadcastReceiver
import com.dranenix.authenticator.ui.activity.login.base.ChallengeActivity
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer
import l2.f_2
import l2.k_2
import l2.m_2
import l2.n_2
import l2.o_2
import l2.p_2
import l2.w_2

/**
 * Builds a challenge notification whose tap and push actions all open ChallengeActivity.
 */
class ChallengeNotification(val context: BaseApplication, params: ChallengeNotificationParams) :
    BaseNotification(context) {
    init {

        q = RemoteViews(context.packageName, R.layout.notification_bar)
        r = RemoteViews(context.packageName, R.layout.notification).apply {
            val info = params.additionalInfo
            setTextViewText(R.id.notification_date_and_time, info.date)
            setTextViewText(R.id.notification_device, info.device)
            setTextViewText(R.id.notification_requester, info.ip)
            setTextViewText(R.id.notification_city, info.location)

            info.accountDetails.let {
                // Only NoInfoProvided hides the account rows; TotpToPush and AppAccount both show
                // issuer and name.
                if (it == ChallengeNotificationParams.AdditionalInfo.AccountDetails.NoInfoProvided) {
                    setViewVisibility(R.id.text_cls_notification_account, View.GONE)
                    setViewVisibility(R.id.notification_account_issuer, View.GONE)
                    setViewVisibility(R.id.notification_account_name, View.GONE)
                } else {
                    setTextViewText(R.id.notification_account_issuer, it.issuer)
                    setTextViewText(R.id.notification_account_name, it.accountName)
                }
            }
        }

        e(k_2())
        d(8, true)

        t = ChallengeTimer.TOTAL_MILLIS
        val requestToken = params.requestToken
        // A tap uses action "general"; deny and accept below use their own action strings.
        g = createPendingIntent("general", requestToken)

        p = 0
        m = true

        // Wearable extensions carrying a dismiss action
        val actions = ArrayList<f_2>()
        val pages = ArrayList<Notification>()
        val dismissTitle = context.getString(R.string.notification_push_dismiss_action)
        // Request code 0 plus UPDATE_CURRENT gives every challenge the same dismiss broadcast.
        val dismissIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, ClearNotificationsBroadcastReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        actions.add(f_2(R.drawable.ic_notification, dismissTitle, dismissIntent))
        val wearableExtensions = Bundle()
        if (actions.isNotEmpty()) {
            val wearActions = ArrayList<Notification.Action>(actions.size)
            for (action in actions) {
                val icon = action.a()
                val builder = n_2.a(icon?.c(), action.g, action.h)
                // The Bundle copy means the flag added below leaves the action's own extras
                // unchanged.
                val actionExtras = if (action.a != null) Bundle(action.a) else Bundle()
                val allowGeneratedReplies = action.d
                actionExtras.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
                o_2.a(builder, allowGeneratedReplies)
                p_2.a(builder, false)
                m_2.a(builder, actionExtras)
                val remoteInputs = action.c
                if (remoteInputs != null) {
                    for (input in w_2.a(remoteInputs)) {
                        m_2.b(builder, input)
                    }
                }
                wearActions.add(m_2.c(builder))
            }
            wearableExtensions.putParcelableArrayList("actions", wearActions)
        }
        if (pages.isNotEmpty()) {
            wearableExtensions.putParcelableArray("pages", pages.toTypedArray())
        }
        // A new Bundle is made only when n is null, so earlier entries survive.
        if (n == null) {
            n = Bundle()
        }
        // This is the key under which wearable extension data is read back.
        n.putBundle("android.wearable.EXTENSIONS", wearableExtensions)

        // Deny and accept are added only when enablePushActions is set, and both carry the same
        // requestToken.
        if (params.enablePushActions) {
            a(
                R.drawable.ic_notification,
                context.getString(R.string.notification_push_deny_action),
                createPendingIntent("reject", requestToken)
            )
            a(
                R.drawable.ic_notification,
                context.getString(R.string.notification_push_accept_action),
                createPendingIntent("accept", requestToken)
            )
        }
    }

    /**
     * Intents differ only by action, since extras take no part in PendingIntent matching. A later
     * challenge therefore overwrites the token in an earlier one for the same action.
     */
    fun createPendingIntent(action: String?, requestToken: String?): PendingIntent {
        val intent = Intent(context, ChallengeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            this.action = action
            // clsRequest is always sent as an empty string.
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
