/*
 * Store-review step of the prompt, reached through actionToReview. Its Compose content calls one
 * of three handlers, and each tracks a label with trackSendReviewActionClicked and ends in
 * navigateToHome. Only onSendReviewClicked writes -1 under "review_count" and opens the Play
 * Store; back navigates home without tracking.
 */
package com.dranenix.authenticator.review

import app.analytics.AddAccountAnalytics
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.ActionOnlyNavDirections
import app.compose.ComposeViewFactory.createComposeView
import app.extensions.openPlayStore
import app.ui.callbacks.HiltSendReviewFragment
import app.ui.callbacks.SendReviewContent
import com.dranenix.authenticator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui2.Navigator
import reviews.ReviewManager

@AndroidEntryPoint
class SendReviewFragment : HiltSendReviewFragment() {
    @Inject lateinit var segment: AddAccountAnalytics
    @Inject lateinit var reviewManager: ReviewManager
    @Inject lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView(this) {
        SendReviewContent(this@SendReviewFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToHome()
        }
    }

    /**
     * Shared by the back callback; opens Home (R.id.accounts) with nothing left below it.
     */
    fun navigateToHome() {
        navigator.navigateTo(ActionOnlyNavDirections(R.id.action_global_accounts))
    }

    fun onSendReviewClicked() {
        // The value is written before the context check, so it is stored even when the store
        // cannot be opened.
        reviewManager.preferences.putInt(-1, "review_count")
        // context is null once the fragment is detached. In that case the store is skipped, while
        // the event and the navigation still happen.
        context?.let { (it as ContextWrapper).openPlayStore() }
        segment.trackSendReviewActionClicked("Review")
        navigateToHome()
    }

    /**
     * Not Now and Close differ only in the tracked label; neither touches "review_count".
     */
    fun onNotNowClicked() {
        segment.trackSendReviewActionClicked("Not Now")
        navigateToHome()
    }

    fun onCloseClicked() {
        segment.trackSendReviewActionClicked("Close")
        navigateToHome()
    }
}
