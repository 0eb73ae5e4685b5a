package app.ui.callbacks

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AddAccountAnalytics
import app.ui2.Navigator
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Groups the activity, navigator and tracker into one value.
 */
class ReviewContext(
    val activity: AppCompatActivity,
    val navigator: Navigator,
    val tracker: AddAccountAnalytics
) {
    /** The context the review flow is requested from. */
    val context: Context get() = activity

    /**
     * Shows the review dialog once the request for it has completed; a failed request shows
     * nothing.
     */
    fun launchReview(manager: ReviewManager, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result)
        }
    }
}
