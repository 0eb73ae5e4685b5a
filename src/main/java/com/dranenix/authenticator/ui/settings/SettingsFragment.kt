package com.dranenix.authenticator.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import compose.createComposeView

class SettingsFragment : BaseSettingsFragment() {
    // Shared with the other destinations of the navigation graph 2131362402.
    private val viewModel: SettingsViewModel by hiltNavGraphViewModels(2131362402)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createComposeView {
            SettingsScreenContent(viewModel = viewModel)
        }

    /**
     * Runs on every resume, so the app lock, screenshot and cloud sync values are re-read whenever
     * the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadSettings()
    }
}
