/*
 * Handles the review notification's button broadcasts by intent action: "notNowClicked" only sends
 * an analytics event, while "neverClicked" also writes -1 under "review_count". Notifications are
 * cleared afterwards whatever the action.
 */
package com.dranenix.authenticator.review

import app.analytics.AddAccountAnalytics
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import notification.PushNotificationManager
import app.common.AnalyticsParamsFactory
import app.ui.callbacks.HiltReviewReceiver
import reviews.ReviewManager

@AndroidEntryPoint
class ReviewBroadcastReceiver : HiltReviewReceiver() {

    @Inject lateinit var reviewManager: ReviewManager
    @Inject lateinit var pushNotificationManager: PushNotificationManager
    @Inject lateinit var segment: AddAccountAnalytics

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent, a null action or any other string matches no branch, so nothing is
        // tracked or stored for it.
        when(intent?.action) {
            "notNowClicked" -> {
                val params = AnalyticsParamsFactory.create( "Action", "Not Now")
                segment.provider.client.track("MFA Review Notification Action Clicked", params)
            }
            "neverClicked" -> {
                reviewManager.preferences.putInt(-1, "review_count")
                val params = AnalyticsParamsFactory.create("Action", "Never")
                segment.provider.client.track("MFA Review Notification Action Clicked", params)
            }
        }
        // This sits outside the when, so it runs for every broadcast, including unmatched ones.
        pushNotificationManager.cancelAllNotifications()
    }
}
