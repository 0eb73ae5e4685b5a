package folderdialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R

/** The reorder screen's folder dialogs: create a folder, delete one, discard changes, name taken. */
object CreateFolderDialog {
    @Composable
    fun render(
        text: String,
        hasError: Boolean,
        createFolderEnabled: Boolean,
        onTextChanged: (String) -> Unit,
        onCreate: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier,
    ) {
        AlertDialogs.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButtonText = stringResource(R.string.folder_create_dialog_create),
            onConfirmButtonClick = onCreate,
            confirmEnabled = createFolderEnabled,
            dismissButtonText = stringResource(R.string.delete_account_dialog_cancel),
            onDismissButtonClick = onDismiss,
            modifier = modifier,
            title = { Text(stringResource(R.string.folder_create_dialog_title)) },
            text = {
                Column {
                    OutlinedTextField(
                        value = text,
                        onValueChange = onTextChanged,
                        modifier = Modifier.testTag("create_folder_name_field"),
                        singleLine = true,
                        isError = hasError,
                        placeholder = { Text(stringResource(R.string.folder_create_dialog_hint)) },
                    )
                    if (hasError) Text(stringResource(R.string.folder_exists_dialog_message, text.trim()))
                }
            },
        )
    }
}

object RemoveFolderDialog {
    @Composable
    fun render(modifier: Modifier, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialogs.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButtonText = stringResource(R.string.delete_account_dialog_delete),
            onConfirmButtonClick = onConfirm,
            dismissButtonText = stringResource(R.string.delete_account_dialog_cancel),
            onDismissButtonClick = onDismiss,
            modifier = modifier,
            title = { Text(stringResource(R.string.folder_delete_dialog_title)) },
            text = { Text(stringResource(R.string.folder_delete_dialog_message)) },
        )
    }
}

object DiscardChangesDialog {
    @Composable
    fun render(modifier: Modifier, onDiscard: () -> Unit, onDismiss: () -> Unit) {
        AlertDialogs.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButtonText = stringResource(R.string.folder_discard_dialog_discard),
            onConfirmButtonClick = onDiscard,
            dismissButtonText = stringResource(R.string.delete_account_dialog_cancel),
            onDismissButtonClick = onDismiss,
            modifier = modifier,
            title = { Text(stringResource(R.string.folder_discard_dialog_title)) },
            text = null,
        )
    }
}

object FolderExistsDialog {
    @Composable
    fun render(folderName: String, onDismiss: () -> Unit, modifier: Modifier) {
        AlertDialogs.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButtonText = stringResource(android.R.string.ok),
            onConfirmButtonClick = onDismiss,
            modifier = modifier,
            text = { Text(stringResource(R.string.folder_exists_dialog_message, folderName)) },
        )
    }
}
