package com.dranenix.authenticator.ui.settings.section.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.compose.ComposeViewFactory
import com.dranenix.authenticator.R
import kotlinx.coroutines.launch

/**
 * Compose-hosted watch settings screen: the switches of the companion settings the watches read.
 * While no watch app has written its settings yet, the watch setup opens on top, once.
 */
class WatchSectionFragment : WatchSectionFragmentBase() {

    val viewModel: WatchSectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        WatchSectionView(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (!state.isLoading && state.isLocked && !viewModel.setupOpened) {
                        viewModel.setupOpened = true
                        findNavController().navigate(R.id.action_watchSettingsFragment_to_watchSetupFragment)
                    }
                }
            }
        }
    }
}
