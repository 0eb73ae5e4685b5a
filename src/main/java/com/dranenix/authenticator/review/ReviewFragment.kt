/*
 * First screen of the review prompt. The Compose content receives the fragment and calls one of
 * its three public methods. Each method sends trackReviewActionClicked with the chosen label and
 * then navigates through the injected Navigator to the store-review step, the suggestion step or
 * accounts.
 */
package com.dranenix.authenticator.review

import app.analytics.AddAccountAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.ActionOnlyNavDirections
import app.compose.ComposeViewFactory.createComposeView
import app.ui.callbacks.HiltReviewFragment
import app.ui.callbacks.ReviewContent
import com.dranenix.authenticator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui2.Navigator

@AndroidEntryPoint
class ReviewFragment : HiltReviewFragment() {

    @Inject lateinit var segment: AddAccountAnalytics
    @Inject lateinit var navigator: Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(this) {
            ReviewContent(this@ReviewFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed. Back goes to accounts like onCloseClicked but sends no analytics event.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigator.navigateTo(ActionOnlyNavDirections(R.id.action_global_accounts))
        }
    }

    /** "I'm happy with it": on to the store review. */
    fun showSendReviewScreen() {
        segment.trackReviewActionClicked("I’m happy with it")
        navigator.navigateTo(ActionOnlyNavDirections(R.id.actionToReview))
    }

    /** "Could be better": on to the suggestion e-mail. */
    fun showSendSuggestionScreen() {
        segment.trackReviewActionClicked("Could be better")
        navigator.navigateTo(ActionOnlyNavDirections(R.id.actionToSuggestion))
    }

    /**
     * Closing tracks "Close" and leaves the prompt for accounts, the same destination as back.
     */
    fun onCloseClicked() {
        segment.trackReviewActionClicked("Close")
        navigator.navigateTo(ActionOnlyNavDirections(R.id.action_global_accounts))
    }
}
