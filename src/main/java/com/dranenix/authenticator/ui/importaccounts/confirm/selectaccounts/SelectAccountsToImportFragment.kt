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
import app.compose.ComposeViewFactory
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Screen that lets the user select subset of accounts possible to import.
 */
@AndroidEntryPoint
class SelectAccountsToImportFragment : SelectAccountsBaseFragment() {

    val viewModel: SelectAccountsToImportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) { SelectAccountsContent(this@SelectAccountsToImportFragment) }
    }

    /** The screen that asked for the selection reads the action under the request key. */
    internal fun sendResult(requestKey: String, action: SelectAccountsAction) {
        setFragmentResult(requestKey, bundleOf("result_select_accounts_to_import" to action))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back while the view is shown leaves as the top bar's back does: with the cancel result.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.navigateBackWithCancelResult() }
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
