package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import compose.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Screen that lets the user select subset of accounts possible to import.
 */
@AndroidEntryPoint
class SelectAccountsToImportFragment : Fragment() {

    private val viewModel: SelectAccountsToImportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = createComposeView { SelectAccountsFragmentLambda(this) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Intercepts back presses while the view is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        val model = viewModel
        val collector = ResultCollector(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while the view is at least STARTED, and collection
            // restarts on return. Events sent in between stay buffered in the ViewModel's channel.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.events.collect(collector)
            }
        }
    }
}
