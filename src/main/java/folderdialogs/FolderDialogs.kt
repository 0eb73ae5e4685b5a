/*
 * Holds four folder dialogs, each a stateless object whose render draws an alert and hands every
 * choice back through callbacks. The caller owns the text, the error and enabled flags, and
 * whether each dialog shows at all. In every one, a tap outside calls the same callback as the
 * cancel or OK button.
 */
package folderdialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R
import dialogs.CreateFolderDialogContent

/**
 * The reorder screen's folder dialogs: create a folder (the first commit's CreateFolderDialogContent
 * in its dialog frame), delete one, discard changes, name taken.
 */
object CreateFolderDialog {
    /**
     * The field shows only the text the caller passes in, and each keystroke goes to
     * onTextChanged. A caller that does not pass the updated text back leaves the field unchanged.
     * hasError comes from the caller as well.
     */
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
        // The first commit's dialog frame with the caller's own content: the body draws its
        // title, field and buttons itself.
        AlertDialogs.AlertDialogSlots(
            onDismissRequest = onDismiss,
            content = {
                CreateFolderDialogContent(
                    // The Done key creates the folder only when the Create button could.
                    onKeyEvent = { if (createFolderEnabled) onCreate() },
                    folderName = text,
                    onFolderNameChange = onTextChanged,
                    isError = hasError,
                    onCancel = onDismiss,
                    onCreate = onCreate,
                    isCreateEnabled = createFolderEnabled,
                )
            },
            modifier = modifier,
            title = null,
            text = null,
        )
    }
}

/**
 * Asks the user to confirm deleting a folder; its buttons reuse the labels of the account-deletion
 * dialog.
 */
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

/**
 * Asks whether to drop unsaved changes, with a title and no message text; the cancel label comes
 * from the account-deletion dialog.
 */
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

/**
 * Tells the user that a folder name is already taken. Its single button and a tap outside both
 * call onDismiss.
 */
object FolderExistsDialog {
    @Composable
    fun render(folderName: String, onDismiss: () -> Unit, modifier: Modifier) {
        // folderName fills the message's format argument, so the text names the clashing folder.
        AlertDialogs.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButtonText = stringResource(android.R.string.ok),
            onConfirmButtonClick = onDismiss,
            modifier = modifier,
            text = { Text(stringResource(R.string.folder_exists_dialog_message, folderName)) },
        )
    }
}
