/*
 * Connects the fragment to the screen: it reads the view model's state only while the lifecycle is
 * at least started, and passes the view model's navigation methods on as callbacks.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Suppress("FunctionNaming")
@Composable
fun TransferAccountsContent(fragment: TransferAccountsSectionFragment) {
    with(fragment) {
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
        TransferAccountsScreen(
            state = uiState,
            modifier = Modifier.fillMaxSize(),
            onShowQrExport = remember(viewModel) { viewModel::showQrExportScreen },
            onShowFileExport = remember(viewModel) { viewModel::showFileExportScreen },
            onNavigateBack = remember(viewModel) { viewModel::navigateBack }
        )
    }
}
