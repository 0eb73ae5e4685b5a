/*
 * Composes the add-account screen: first the suggested-site list, driven by the add-account view
 * model's state, then three dialog layers driven by the QR-reading view model's state. Both states
 * are StateFlows read with collectAsState, so each new value recomposes this function. Option and
 * site taps go to the fragment, while search and back actions go straight to the view model.
 */
package com.dranenix.authenticator.ui.pairing.options

import app.alert.ShowBackupImportState
import app.alert.ShowQrFileImportState
import app.alert.renderPairingState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
fun AddAccountScreenContent(fragment: AddAccountFragment) {
    val viewModel = fragment.addAccountViewModel
    val state by viewModel.state.collectAsState()
    SuggestedSitesList(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onPairingOptionSelected = fragment::onAccountPairingOptionSelected,
        onSuggestedSiteOptionClicked = fragment::onSuggestedSiteOptionClicked,
        onSearchTextChanged = viewModel::onSearchTextChanged,
        onSearchTextCleared = viewModel::clearSearchText,
        onSearchModeEnabled = viewModel::showSearchBar,
        onSearchModeDisabled = viewModel::dismissSearchBar,
        onNavigationButtonClick = viewModel::navigateBack
    )

    val readQrViewModel = fragment.readQrViewModel
    val readQrState by readQrViewModel.state.collectAsState()
    // Each dialog call gets its own slice of readQrState, so the pairing, backup-import and
    // QR-file-import dialogs follow their own state fields.
    renderPairingState(
        readQrViewModel.pairingHandler,
        readQrState.accountPairingDialogState
    )
    ShowBackupImportState(
        backupImportActions = readQrViewModel.self,
        dialogState = readQrState.backupImportDialogState,
    )

    ShowQrFileImportState(
        importUiState = readQrState.dialogState,
        actions = fragment.readQrViewModel
    )
}
