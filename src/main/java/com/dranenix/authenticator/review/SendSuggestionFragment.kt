/*
 * Suggestion step of the prompt, reached through actionToSuggestion. Its Compose content calls one
 * of three handlers, and each tracks a label with trackSendSuggestionActionClicked and then calls
 * navigateToHome. Only onSendSuggestionClicked starts the feedback e-mail; back navigates home
 * without tracking.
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
import app.extensions.sendFeedbackEmail
import app.ui.callbacks.HiltSendSuggestionFragment
import app.ui.callbacks.SendSuggestionContent
import com.dranenix.authenticator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui2.Navigator

@AndroidEntryPoint
class SendSuggestionFragment : HiltSendSuggestionFragment() {
    @Inject lateinit var segment: AddAccountAnalytics
    @Inject lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView(this) {
        SendSuggestionContent(this@SendSuggestionFragment)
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

    fun onSendSuggestionClicked() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // handler must only run while it is. The e-mail is started before tracking and navigation.
        requireContext().sendFeedbackEmail()
        segment.trackSendSuggestionActionClicked("Send Suggestion")
        navigateToHome()
    }

    /**
     * The Not Now button is tracked under the label "Cancel", not "Not Now" as in
     * SendReviewFragment.
     */
    fun onNotNowClicked() {
        segment.trackSendSuggestionActionClicked("Cancel")
        navigateToHome()
    }

    fun onCloseClicked() {
        segment.trackSendSuggestionActionClicked("Close")
        navigateToHome()
    }
}
