/*
 * Maps the file-import view model's current dialog state to at most one Compose dialog. Each
 * dialog's buttons are wired to the matching view model callbacks through method references. A
 * null state renders nothing, so the view model closes any dialog shown here by clearing that
 * state.
 */
package actions

import androidx.compose.runtime.Composable
import com.dranenix.authenticator.ui.importaccounts.fileimport.DialogState
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel
import loading.LoadingDialogs

@Suppress("ComposableNaming")
object FileImportDialogs {
    @Composable
    fun showFileImportState(
        state: DialogState?,
        actions: FileBackupImportViewModel
    ) {
        // Only the ImportFailed branch forwards data beyond callbacks: the file type and the
        // password the user entered, together with separate dismiss and retry callbacks.
        when (state) {
            is DialogState.Loading -> LoadingDialogs.showLoading()
            is DialogState.EnterPasswordDialog ->
                EnterBackupPassword(state.authenticatorOption, actions::onPasswordEntered, actions::dismissEnterPasswordDialog)
            is DialogState.BackupIsEmpty -> BackupIsEmptyDialogs.showBackupIsEmpty(actions::dismissBackupIsEmptyDialog)
            is DialogState.OnlyUnsupportedAccountsInBackupError -> GotItDialogs.showGotItDialog(actions::dismissOnlyUnsupportedAccountsInBackupErrorDialog)
            is DialogState.ImportFailed -> showImportError(
                state.fileType,
                state.userEnteredPassword,
                actions::dismissImportErrorDialog,
                actions::onRetryPassword
            )
            null -> Unit
        }
    }
}
