/*
 * Shows an alert dialog with a title, a description, an extra note and a confirm button. The
 * confirm button runs onCancel and the dialog's cancel action runs onTurnOffForever.
 */
package app.ui.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.ui.window.AlertDialogStyleConfig
import app.ui.compose.AppAlertDialog
import com.dranenix.authenticator.R

@Composable
internal fun ShowCancelDialog(
    onCancel: () -> Unit,
    onTurnOffForever: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(id = R.string.cancel_dialog_title)
    val buttonText = stringResource(id = R.string.got_it)
    // Dismiss requests are handled by an empty lambda, so they do nothing here.
    AppAlertDialog(
        onDismissRequest = {},
        title = title,
        modifier = modifier,
        confirmText = buttonText,
        content = { Text(stringResource(id = R.string.cancel_dialog_desc)) },
        extraContent = { Text(stringResource(id = R.string.turn_off_forever_dialog_desc)) },
        onCancel = onTurnOffForever,
        onConfirm = onCancel,
        properties = AlertDialogStyleConfig(4),
    )
}
