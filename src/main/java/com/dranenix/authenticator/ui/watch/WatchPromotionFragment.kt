/*
 * Hosts the watch promotion screen as a Compose view. Its back and negative buttons call
 * navigateBack, and its positive button calls navigateToWatchSettings. onViewCreated adds a system
 * back callback that stores the seen flag and then pops.
 */
package com.dranenix.authenticator.ui.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WatchPromotionFragment : HiltWatchPromotionFragmentBase() {

    /**
     * viewModels() scopes this to the fragment and creates it lazily on first access, so it
     * survives configuration changes.
     */
    private val viewModel: WatchPromotionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        WatchPromotionScreen(
            modifier = Modifier.fillMaxSize(),
            onBackClick = viewModel::navigateBack,
            onPositiveClick = viewModel::navigateToWatchSettings,
            onNegativeClick = viewModel::navigateBack
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view's lifecycle. The seen flag is stored before popping, so leaving the
        // promotion screen by back press still marks it as seen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The key must match the one written in WatchPromotionViewModel. The on-screen back
            // and negative buttons do not write it.
            viewModel.preferences.putBoolean("watchPromotionScreenSeen", true)
            viewModel.navigateBack()
        }
    }
}
