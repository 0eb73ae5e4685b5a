/*
 * Hosts the settings screen in a Compose view that renders SettingsScreenContent with the
 * fragment's settings view model.
 */
package com.dranenix.authenticator.ui.settings

import com.dranenix.authenticator.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import app.compose.ComposeViewFactory

class SettingsFragment : Hilt_SettingsFragment() {
    // Shared with the other destinations of the navigation graph R.id.settings_nav_graph.
    private val viewModel: SettingsViewModel by navGraphViewModels(R.id.settings_nav_graph) { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeViewFactory.createComposeView(this) {
            SettingsScreenContent(viewModel = viewModel)
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values changed on a section screen are read again when the user
        // comes back here.
        viewModel.loadSettings()
    }
}
