package com.dranenix.authenticator.ui.watch.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dranenix.authenticator.ui.settings.section.watch.setup.WatchSetupStateHolderViewModel
import composeview.createComposeView
import kotlinx.coroutines.launch

class WatchSetupFragment : WatchSetupFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        createComposeView(this) {
            Theme(fragmentManager = childFragmentManager, content = {
                WatchSetupRoutes.Setup(viewModel)
                WatchSetupRoutes.AllSet(viewModel)
                WatchSetupRoutes.PlayStore(viewModel)
                WatchSetupRoutes.GeneratedUsername(viewModel)
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // pops only this destination.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        stateHolderViewModel.state.run {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection starts when the view reaches STARTED and is cancelled at STOPPED, so
                // no state is handled while in the background. It restarts from the holder's flow
                // on each return.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collect(WatchSetupStateCollector(this@WatchSetupFragment))
                }
            }
        }
    }

    /**
     * Scoped to this fragment, unlike the holder below, so it is cleared when the fragment goes.
     */
    private val viewModel: WatchSetupViewModel by viewModels()

    // Shared with the other screens of the watch setup navigation graph
    private val stateHolderViewModel: WatchSetupStateHolderViewModel by hiltNavGraphViewModels(2131362281)
}
