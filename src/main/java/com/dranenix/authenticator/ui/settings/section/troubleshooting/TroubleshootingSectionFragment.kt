package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class TroubleshootingSectionFragment : TroubleshootingSectionFragmentBase() {
    /**
     * Scoped to this fragment, so the same instance survives recreation until the fragment is
     * removed.
     */
    private val viewModel by viewModels<TroubleshootingSectionViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        content {
            TroubleshootingSectionScreen(viewModel = viewModel)
        }

    /**
     * Re-read on every resume so a change to the preference made elsewhere shows on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshAnalyticsSetting()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val model = viewModel
        // Collect in the view lifecycle scope so collection stops when the view is destroyed;
        // unconsumed events stay buffered in the channel.
        viewLifecycleOwner.lifecycleScope.launch {
            model.events.collect { event ->
                when (event) {
                    is TroubleshootingEvent.ShareLogs -> startActivity(event.intent)
                }
            }
        }
    }
}
