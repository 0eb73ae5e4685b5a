/*
 * Shows the legal settings section as a Compose view and gives it its handlers. Three methods each
 * pass a URL read from a string resource to openUrl on the current context, and one goes back
 * through the Navigator that Hilt injects. The composable is given the fragment itself, so it
 * calls these methods directly.
 */
package com.dranenix.authenticator.ui.settings.section.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.compose.ComposeViewFactory
import app.extensions.openUrl
import app.ui2.Navigator
import com.dranenix.authenticator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import legal.LegalSectionContent
import legal.LegalSectionFragmentBase

@AndroidEntryPoint
class LegalSectionFragment : LegalSectionFragmentBase() {
    @Inject
    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        // LegalSectionContent is built with this fragment and then invoked, so its rows call back
        // into the methods below.
        LegalSectionContent(this)()
    }

    // A detached fragment has no context, so a link is not opened.
    fun openTermsOfService() {
        context?.openUrl(getString(R.string.legal_shared_url))
    }

    fun openPrivacyPolicy() {
        // This reads a different string resource from the other two methods; go by the resource
        // id, not the method name.
        context?.openUrl(getString(R.string.cookie_url))
    }

    fun openAbout() {
        context?.openUrl(getString(R.string.crash_and_analytics_url))
    }

    fun navigateBack() {
        // Both arguments are passed as null.
        navigator.navigateBack(null, null)
    }
}
