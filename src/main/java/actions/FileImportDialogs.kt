package actions

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.window.Dialog
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.importaccounts.fileimport.DialogState
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel

/**
 * These composables use lowercase names, hence the suppression.
 */
@Suppress("ComposableNaming")
object FileImportDialogs {
    @Composable
    fun showFileImportState(
        state: DialogState?,
        actions: FileBackupImportViewModel
    ) {
        // At most one dialog shows per state, and null shows nothing. Every dismissal or retry
        // goes straight to the view model's ActionCallbacks.
        when (state) {
            is DialogState.Loading -> Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
            is DialogState.EnterPasswordDialog -> {
                val password = rememberSaveable { mutableStateOf("") }
                AlertDialog(
                    onDismissRequest = {},
                    title = { Text(stringResource(state.authenticatorOption.title)) },
                    text = {
                        Column {
                            Text(stringResource(R.string.enter_backup_password_description, stringResource(state.authenticatorOption.title)))
                            OutlinedTextField(
                                value = password.value,
                                onValueChange = { password.value = it },
                                modifier = Modifier.testTag("backup_password"),
                                label = { Text(stringResource(R.string.backup_password)) },
                                visualTransformation = PasswordVisualTransformation(),
                                singleLine = true
                            )
                        }
                    },
                    confirmButton = {
                        TextButton(onClick = { actions.onInput(password.value) }, enabled = password.value.isNotEmpty()) {
                            Text(stringResource(R.string.continue_))
                        }
                    },
                    dismissButton = { TextButton(onClick = actions::onDismiss) { Text(stringResource(R.string.cancel)) } }
                )
            }
            is DialogState.BackupIsEmpty -> GotIt(R.string.backup_is_empty, actions::onClose)
            is DialogState.OnlyUnsupportedAccountsInBackupError -> GotIt(R.string.only_unsupported_accounts_in_backup, actions::onClose)
            // A failure after a password was entered offers another try with a new password.
            is DialogState.ImportFailed -> AlertDialog(
                onDismissRequest = actions::onClose,
                title = { Text(stringResource(R.string.unable_to_detect_file)) },
                text = { Text(stringResource(R.string.something_went_wrong_label)) },
                confirmButton = { TextButton(onClick = actions::onClose) { Text(stringResource(R.string.import_ga_failed)) } },
                dismissButton = if (state.userEnteredPassword) {
                    { TextButton(onClick = actions::onConfirm) { Text(stringResource(R.string.retry_password_label)) } }
                } else null
            )
            null -> Unit
        }
    }

    @Composable
    private fun GotIt(text: Int, onClose: () -> Unit) = AlertDialog(
        onDismissRequest = onClose,
        text = { Text(stringResource(text)) },
        confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.import_ga_failed)) } }
    )
}
