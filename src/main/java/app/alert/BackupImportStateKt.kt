/*
 * Maps a nullable backup-import DialogState to the composable for that state, either a loading
 * screen or one dialog. Each dialog's callbacks are wired to a method on BackupImportActions.
 * Changing the state is left to those actions, and this function recomposes with whatever state it
 * receives next.
 */
package app.alert

import app.alert.BackupImportActions
import actions.EnterBackupPasswordDialog
import app.actions.OnlyUnsupportedAccountsInBackupErrorDialog
import app.actions.showImportErrorWithDefaults
import app.ui.loading.AccountPairingScreen
import pairing.backup.DialogState
import androidx.compose.runtime.Composable

@Composable
fun ShowBackupImportState(backupImportActions : BackupImportActions, dialogState : DialogState?) {
    when (dialogState) {
        is DialogState.Loading -> {
            AccountPairingScreen()
        }

        is DialogState.ImportFailed -> {
            // "Go" asks for a new QR export, while "try again" only dismisses the dialog.
            ImportFailedDialog(
                onGoClicked = {
                    backupImportActions.onTryQrExportAgain()
                },
                onTryAgainClicked = {
                    backupImportActions.dismissAccountImportFailedDialog()
                },
            )
        }

        is DialogState.UserAlreadyHasAccounts -> {
            UserAlreadyHasAccountsDialog(onEdit = {
                backupImportActions.dismissUserAlreadyHasAccountsDialog()
            })
        }

        is DialogState.OnlyUnsupportedAccountsInBackupError -> {
            OnlyUnsupportedAccountsInBackupErrorDialog(onBack = {
                backupImportActions.dismissOnlyUnsupportedAccountsInBackupErrorDialog()
            })
        }

        is DialogState.EnterPasswordDialog -> {
            // The submitted password is passed unchanged to onPasswordEntered, and "forgot
            // password" only dismisses the dialog.
            EnterBackupPasswordDialog(
                authenticatorOption = dialogState.authenticatorOption,
                onSubmitted = { backupImportActions.onPasswordEntered(it) },
                onForgotPassword = {
                    backupImportActions.dismissEnterPasswordDialog()
                })
        }

        is DialogState.DecryptionFailed -> {
            // The contact-support callback of this shared error dialog is wired to
            // onRetryPassword, and "go" dismisses the dialog.
            showImportErrorWithDefaults(
                onGoClicked = {
                    backupImportActions.dismissDecryptionFailedDialog()
                },
                onContactSupportClicked = {
                    backupImportActions.onRetryPassword()
                },
            )
        }

        // Null means no dialog, so nothing is composed and any dialog shown earlier leaves
        // composition.
        null -> {}
    }
}
