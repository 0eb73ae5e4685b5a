/*
 * Shows the watch setup Compose content inside a fragment and sends back presses to the navigation
 * back stack.
 */
package com.dranenix.authenticator.ui.watch.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.compose.ComposeViewFactory

class WatchSetupFragment : WatchSetupFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeViewFactory.createComposeView(this) {
            WatchSetupContent()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and each recreated view registers only its own callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    /**
     * Scoped to this fragment, so it is cleared when the fragment goes.
     */
    val viewModel: WatchSetupViewModel by viewModels()
}
