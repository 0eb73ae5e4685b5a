/*
 * Renders the Compose content of the account detail dialog by reading the state of the dialog's
 * view model and passing each user action to the matching view model method.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState

class TotpAccountDetailContent(private val dialog: TotpAccountDetailDialog) {
    @Composable
    operator fun invoke() {
        val viewModel = dialog.viewModel
        // collectAsState makes this composable recompose with each new state the flow emits, and
        // .value reads the current state on each pass.
        val state = viewModel.state.collectAsState().value

        TotpDialogContent(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            onFavoriteClick = viewModel::toggleTotpFavoriteStatus,
            onCopyClick = viewModel::copyTotpCode,
            onDeleteClick = viewModel::showDeleteDialog,
            onConfirmDelete = viewModel::deleteAccount,
            onDismissDelete = viewModel::dismissDeleteDialog,
            onEditClick = viewModel::editAccount,
            onAuthHistoryClick = viewModel::viewAuthHistory,
            onExportClick = viewModel::viewExportAccount,
            onTutorialDismiss = viewModel::endFavoriteTutorial
        )
    }
}
