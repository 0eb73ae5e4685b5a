/*
 * Hosts the troubleshooting screen as a Compose view and forwards one-shot events from the view
 * model to Android. Share requests arrive as events while the view is alive and open a chooser,
 * and link and mail actions go to the device's context.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.compose.ComposeViewFactory
import app.extensions.openUrl
import app.extensions.sendFeedbackEmail
import com.dranenix.authenticator.R
import kotlinx.coroutines.launch
import logging.Logger2

internal class TroubleshootingSectionFragment : TroubleshootingSectionFragmentBase() {
    /**
     * Created lazily and scoped to this fragment, so the same view model survives configuration
     * changes.
     */
    val viewModel by viewModels<TroubleshootingSectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeViewFactory.createComposeView(this) {
            // The screen gets the fragment itself so it can call these public actions and reach
            // the view model.
            TroubleshootingSectionScreen(fragment = this)
        }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so a change made elsewhere while this screen was paused shows
        // up.
        viewModel.refreshAnalyticsSetting()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val model = viewModel
        // Collection stops when the view is destroyed; events sent meanwhile wait in the view
        // model's buffered channel until the next view collects them.
        viewLifecycleOwner.lifecycleScope.launch {
            model.events.collect { event ->
                when (event) {
                    is TroubleshootingEvent.ShareLogs -> try {
                        // A chooser with no title lets the user pick the receiving app.
                        startActivity(Intent.createChooser(event.intent, null))
                    } catch (e: ActivityNotFoundException) {
                        // With no app to receive the share, the failure is logged and the user
                        // gets a message instead of a crash.
                        Logger2.logException("tagsettings", e)
                        // No app is available to handle the share intent
                        model.messenger.addMessage(R.string.logs_share_no_app)
                    }
                }
            }
        }
    }

    fun openOurCommitmentToPrivacy() {
        // The suggestion dialog is closed before leaving the app, so it isn't still open on
        // return.
        viewModel.dismissSuggestionDialog()
        context?.openUrl(getString(R.string.sending_feedback_learn_more_url))
    }

    fun sendSuggestionEmail() {
        viewModel.dismissSuggestionDialog()
        context?.sendFeedbackEmail()
    }

    fun goToLastPassSupport() {
        context?.openUrl(getString(R.string.troubleshooting_contact_us_url))
    }
}
