/*
 * Binds the account-selection screen to the fragment's view model. The screen reads its state from
 * the view model's state flow, and each user action calls a view model method.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

@Composable
public fun SelectAccountsContent(fragment: SelectAccountsToImportFragment) {
    // collectAsState recomposes this call each time the state flow emits a new value.
    SelectAccountsToImportContent(
        state = fragment.viewModel.state.collectAsState().value,
        modifier = Modifier.fillMaxSize(),
        onBack = fragment.viewModel::navigateBackWithCancelResult,
        onUnsupportedAccountsClick = fragment.viewModel::showUnsupportedAccounts,
        onSelect = fragment.viewModel::onAccountSelected,
        onConfirm = fragment.viewModel::onSubmit
    )
}
