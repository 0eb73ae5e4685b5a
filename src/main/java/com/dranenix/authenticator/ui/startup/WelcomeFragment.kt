/*
 * Shows the welcome screen as Compose content and records a welcome view for tracking on each
 * resume.
 */
package com.dranenix.authenticator.ui.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.compose.ComposeViewFactory
import kotlinx.coroutines.launch

class WelcomeFragment : WelcomeFragmentBase() {

    val viewModel by viewModels<WelcomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) { WelcomeContent(this)() }
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // This runs in the view model's scope rather than the fragment's, so tracking repeats on
        // every return to the screen.
        model.viewModelScope.launch {
            model.trackWelcomeAndSetupViewed()
        }
    }

}
