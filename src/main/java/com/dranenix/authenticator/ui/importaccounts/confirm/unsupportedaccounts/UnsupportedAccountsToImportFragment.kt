/*
 * Shows the unsupported accounts as Compose content, reading state from its view model and sending
 * back presses to it.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import app.compose.ComposeViewFactory
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UnsupportedAccountsToImportFragment : UnsupportedAccountsBaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration
     * changes.
     */
    internal val viewModel: UnsupportedAccountsToImportViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            UnsupportedAccountsContent(
                state = viewModel.uiState.collectAsState().value,
                onNavigateBack = viewModel::navigateBack
            )
        }
    }
}
