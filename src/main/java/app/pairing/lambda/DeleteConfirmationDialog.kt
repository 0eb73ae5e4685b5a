/*
 * Shows a confirm dialog before an account is deleted. It maps the delete and cancel buttons to
 * the caller's two callbacks.
 */
package app.pairing.lambda

import com.dranenix.authenticator.R
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs

@Composable
fun DeleteConfirmationDialog(
    onDeleteClicked: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dismissing the dialog and pressing Cancel both call onDismiss. Closing it either way
    // therefore behaves the same.
    AlertDialogs.AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.delete_account_dialog_title)) },
        onConfirmButtonClick = onDeleteClicked,
        modifier = modifier,
        text = { Text(stringResource(R.string.delete_account_dialog_message)) },
        onDismissButtonClick = onDismiss,
        confirmButtonText = stringResource(R.string.delete_account_dialog_delete),
        dismissButtonText = stringResource(R.string.delete_account_dialog_cancel)
    )
}
