package app.alert

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.window.Dialog
import app.ui.compose.AlertDialogs.AlertDialog
import com.dranenix.authenticator.R
import pairing.backup.DialogState

@Composable
fun ShowBackupImportState(backupImportActions : ListCallbacks, dialogState : DialogState?) {
    // Each DialogState subtype draws one screen or dialog. Every callback goes through
    // backupImportActions, so the state holder decides what comes next.
    when (dialogState) {
        is DialogState.Loading -> {
            Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
        }

        is DialogState.ImportFailed -> {
            AlertDialog(
                onDismissRequest = backupImportActions::onEdit,
                confirmButtonText = stringResource(R.string.alert_dialog_key_target_try_again),
                onConfirmButtonClick = backupImportActions::onGo,
                modifier = Modifier.testTag("backup_import_failed_dialog"),
                dismissButtonText = stringResource(R.string.cancel),
                onDismissButtonClick = backupImportActions::onEdit,
                text = { Text(stringResource(R.string.unable_to_detect_file)) },
            )
        }

        is DialogState.UserAlreadyHasAccounts -> {
            AlertDialog(
                onDismissRequest = backupImportActions::onRefresh,
                confirmButtonText = stringResource(R.string.import_ga_failed),
                onConfirmButtonClick = backupImportActions::onRefresh,
                modifier = Modifier.testTag("user_already_has_accounts_dialog"),
                text = { Text(stringResource(R.string.backup_import_user_has_accounts)) },
            )
        }

        is DialogState.OnlyUnsupportedAccountsInBackupError -> {
            AlertDialog(
                onDismissRequest = backupImportActions::onBack,
                confirmButtonText = stringResource(R.string.import_ga_failed),
                onConfirmButtonClick = backupImportActions::onBack,
                modifier = Modifier,
                text = { Text(stringResource(R.string.only_unsupported_accounts_in_backup)) },
            )
        }

        is DialogState.EnterPasswordDialog -> {
            // The entered text is passed unchanged to onSelect.
            val password = rememberSaveable { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = backupImportActions::onCopy,
                confirmButtonText = stringResource(R.string.continue_),
                onConfirmButtonClick = { backupImportActions.onSelect(password.value) },
                modifier = Modifier,
                dismissButtonText = stringResource(R.string.cancel),
                onDismissButtonClick = backupImportActions::onCopy,
                title = { Text(stringResource(dialogState.authenticatorOption.title)) },
                text = {
                    Column {
                        Text(stringResource(R.string.enter_backup_password_description, stringResource(dialogState.authenticatorOption.title)))
                        TextField(
                            value = password.value,
                            onValueChange = { password.value = it },
                            modifier = Modifier.testTag("backup_password"),
                            label = { Text(stringResource(R.string.backup_password)) },
                            visualTransformation = PasswordVisualTransformation(),
                            singleLine = true,
                        )
                    }
                },
            )
        }

        is DialogState.DecryptionFailed -> {
            AlertDialog(
                onDismissRequest = backupImportActions::onItem,
                confirmButtonText = stringResource(R.string.retry_password_label),
                onConfirmButtonClick = backupImportActions::onDelete,
                modifier = Modifier,
                dismissButtonText = stringResource(R.string.cancel),
                onDismissButtonClick = backupImportActions::onItem,
                text = { Text(stringResource(R.string.something_went_wrong_label)) },
            )
        }

        // A null state draws nothing, so clearing the state removes any dialog or loading screen.
        null -> {}
    }
}
