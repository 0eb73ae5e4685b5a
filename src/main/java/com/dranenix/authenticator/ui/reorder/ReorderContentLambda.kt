/*
 * Draws the folder dialog that matches the reorder view model's current dialog state, and draws
 * nothing when that state is null. Content collects dialogState as Compose state, so each new
 * value recomposes it and picks another branch. Each user choice goes back as a call on the same
 * view model.
 */
package com.dranenix.authenticator.ui.reorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui.loading.AccountPairingScreen
import folderdialogs.CreateFolderDialog
import folderdialogs.DiscardChangesDialog
import folderdialogs.FolderExistsDialog
import folderdialogs.RemoveFolderDialog

class ReorderContentLambda(private val fragment: ReorderFragment) {
    @Composable
    fun Content() {
        // Reading the collected value subscribes this composable, so it recomposes whenever the
        // view model emits a new dialog state.
        val state: FolderDialogState? = fragment.viewModel.dialogState.collectAsState().value
        val viewModel: ReorderViewModel = fragment.viewModel
        // Merging descendants makes accessibility services treat each dialog's content as one
        // node; the create-folder dialog is given a plain Modifier instead.
        val modifier = Modifier.semantics(mergeDescendants = true) {}
        // Method references are remembered with the view model as key, so the same function
        // objects are passed on every recomposition; the delete callback is built anew on each
        // pass because it closes over the current state's folderId.
        when (state) {
            is FolderDialogState.Loading -> AccountPairingScreen()

            // Text, error flag and enabled flag come from the state on every pass, while the
            // three callbacks are remembered with the view model.
            is FolderDialogState.CreateNewFolder -> CreateFolderDialog.render(
                state.text,
                state.hasError,
                state.createFolderEnabled,
                remember(viewModel) { viewModel::onCreateNewDialogTextChanged },
                remember(viewModel) { viewModel::createFolder },
                remember(viewModel) { viewModel::dismissCreateFolderDialog },
                Modifier,
            )

            is FolderDialogState.DeleteFolder -> RemoveFolderDialog.render(
                modifier,
                { viewModel.removeTagWithAccounts(state.folderId) },
                remember(viewModel) { viewModel::dismissRemoveConfirmationDialog },
            )

            is FolderDialogState.DiscardFolderChanges -> DiscardChangesDialog.render(
                modifier,
                remember(viewModel) { viewModel::discardChanges },
                remember(viewModel) { viewModel::dismissDiscardChangesDialog },
            )

            is FolderDialogState.FolderAlreadyExists -> FolderExistsDialog.render(
                state.folderName,
                remember(viewModel) { viewModel::dismissFolderExistsWithNameDialog },
                modifier,
            )

            // A null state draws nothing, so any open dialog leaves the screen once the view model
            // clears the state.
            null -> Unit
        }
    }
}
