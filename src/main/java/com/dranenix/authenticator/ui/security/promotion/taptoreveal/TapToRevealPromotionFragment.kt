/*
 * Hosts the tap-to-reveal promotion as a Compose view and starts the passcode reveal animation
 * loop in the view model's scope. The job is kept on the view model, so it outlives fragment
 * recreation and can be replaced instead of duplicated.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.compose.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TapToRevealPromotionFragment : TapToRevealPromotionFragmentBase() {
    val viewModel: TapToRevealPromotionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model survives configuration changes but onCreate runs again, so cancelling the
        // stored job first keeps a second animation loop from running alongside the old one.
        viewModel.collectionJob?.cancel()
        // viewModelScope is cancelled when the view model is cleared, which ends the loop even if
        // no later onCreate replaces it.
        viewModel.collectionJob = viewModel.viewModelScope.launch {
            passcodeRevealAnimationLoop(viewModel = viewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView { TapToRevealPromotionContent(this) }
    }
}
