/*
 * Hosts the screenshot setting. onCreateView builds a Compose view with ScreenshotsSectionContent,
 * which reads this fragment's viewModel. onResume reloads the stored preference into the view
 * model's flag. onViewCreated collects the view model's events while the view is at least STARTED
 * and hands each one to ScreenshotFlagCollector, which updates the activity window.
 */
package com.dranenix.authenticator.ui.settings.section.screenshots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScreenshotsSectionFragment : ScreenshotsSectionFragmentBase() {

    /**
     * viewModels scopes it to this fragment, so it outlives configuration changes, and Hilt builds
     * its constructor arguments.
     */
    val viewModel by viewModels<ScreenshotsSectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        ScreenshotsSectionContent(this)
    }

    override fun onResume() {
        super.onResume()
        // Sync the toggle with the stored preference.
        viewModel.screenshotsAllowedState.value = viewModel.preferences.isScreenshotsAllowed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val events = viewModel.events
        val collector = ScreenshotFlagCollector(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return;
            // events sent in between wait in the view model's unlimited channel.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(collector)
            }
        }
    }
}
