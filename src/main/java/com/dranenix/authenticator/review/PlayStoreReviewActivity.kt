/*
 * Works as a screenless step for the review notification's store action: onCreate writes -1 under
 * "review_count", cancels all notifications, opens the Play Store, sends two analytics events and
 * finishes within the same call.
 */
package com.dranenix.authenticator.review

import app.analytics.AddAccountAnalytics
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.openPlayStore
import app.ui.callbacks.HiltReviewActivity
import javax.inject.Inject
import notification.PushNotificationManager
import app.common.AnalyticsParamsFactory
import reviews.ReviewManager
import com.segment.analytics.Properties

@AndroidEntryPoint
class PlayStoreReviewActivity : HiltReviewActivity() {

    @Inject lateinit var segment: AddAccountAnalytics
    @Inject lateinit var notificationManager: PushNotificationManager
    @Inject lateinit var reviewManager: ReviewManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same write is made by the receiver's "neverClicked" branch and by
        // SendReviewFragment.onSendReviewClicked, so each path that opens the store from the
        // prompt leaves the same stored value.
        reviewManager.preferences.putInt(-1, "review_count")
        notificationManager.cancelAllNotifications()
        openPlayStore()
        val params = AnalyticsParamsFactory.create("Action", "Review")
        segment.provider.client.track("MFA Review Notification Action Clicked", params)
        val params2 = Properties().apply { putValue("Launch Type", "Play Store") }
        segment.provider.client.track("MFA Review Shown", params2)
        finish()
    }
}
