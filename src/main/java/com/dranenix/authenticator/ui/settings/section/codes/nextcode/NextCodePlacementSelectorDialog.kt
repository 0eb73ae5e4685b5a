/*
 * Hosts the placement selector in a Hilt-injected dialog fragment that builds its view with
 * Compose. The view model is scoped to this fragment. Its state is collected with lifecycle
 * awareness and passed to the content, while selection and back callbacks go straight to view
 * model methods.
 */
package com.dranenix.authenticator.ui.settings.section.codes.nextcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.ComposeViewFactory
import com.dranenix.authenticator.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NextCodePlacementSelectorDialog : Hilt_NextCodePlacementSelectorDialog() {

    override fun getTheme(): Int = R.style.ThemeOverlay

    private val viewModel: NextCodePlacementSelectorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this@NextCodePlacementSelectorDialog) {
            // Collection stops while the fragment is below STARTED, which counts as no subscriber
            // for the view model's WhileSubscribed sharing.
            val state by viewModel.state.collectAsStateWithLifecycle()

            NextCodePlacementSelectorContent(
                state = state,
                modifier = Modifier.fillMaxWidth(),
                onOptionSelect = viewModel::onNextCodePlacementSelected,
                onBack = viewModel::navigateBack
            )
        }

    }
}
