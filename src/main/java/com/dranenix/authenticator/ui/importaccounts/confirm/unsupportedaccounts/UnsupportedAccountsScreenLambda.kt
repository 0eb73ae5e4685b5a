/*
 * Connects the fragment to the screen composable. It reads the fragment's view model and collects
 * uiState as Compose state, so each new state recomposes UnsupportedAccountsContent. The back
 * button calls the view model's navigateBack.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

class UnsupportedAccountsScreenLambda(
    private val fragment: UnsupportedAccountsToImportFragment
) {

    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        val uiState by viewModel.uiState.collectAsState()

        val navigateBack = viewModel::navigateBack

        UnsupportedAccountsContent(
            state = uiState,
            modifier = Modifier.fillMaxSize(),
            onNavigateBack = navigateBack
        )
    }
}
