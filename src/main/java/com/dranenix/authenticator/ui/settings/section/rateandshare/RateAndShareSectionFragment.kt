/*
 * Shows the rate-and-share settings section as a Compose view whose rows call this fragment's
 * methods. One row navigates by a fixed action id to the review screen. One records an analytics
 * event and then opens the system share chooser with a plain-text message. One goes back through
 * the injected Navigator. Hilt supplies both injected fields because of @AndroidEntryPoint.
 */
package com.dranenix.authenticator.ui.settings.section.rateandshare

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.AddAccountAnalytics
import app.compose.ComposeViewFactory
import app.ui2.Navigator
import app.ui.rateandshare.RateAndShareContentLambda
import app.ui.rateandshare.RateAndShareSectionFragmentBase
import com.dranenix.authenticator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateAndShareSectionFragment : RateAndShareSectionFragmentBase() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var segment: AddAccountAnalytics

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        // The fragment's methods handle the rows; Hilt sets its fields before onCreateView runs.
        RateAndShareContentLambda(this)()
    }

    /** The review screen (issue 12's) behind the "rate" row. */
    fun showReviewScreen() {
        // ActionOnlyNavDirections carries no arguments, only the action id defined in the
        // navigation graph.
        navigator.navigateTo(ActionOnlyNavDirections(R.id.action_rateAndShareSectionFragment_to_rateThisApp))
    }

    fun openAppShareSheet() {
        // The share event is tracked before the chooser opens.
        segment.provider.client.track("MFA Send The App To A Friend", null)
        // ACTION_SEND with EXTRA_TEXT shares a single text message.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                requireContext().resources.getString(
                    R.string.appshared_share_app_msg,
                    getString(R.string.app_name)
                )
            )
            // This MIME type limits the chooser to apps that accept plain text.
            type = "text/plain"
        }
        // A null title gives the chooser no custom heading; requireContext above throws if the
        // fragment is not attached.
        startActivity(Intent.createChooser(sendIntent, null))
    }

    fun navigateBack() {
        navigator.navigateBack(null, null)
    }
}
