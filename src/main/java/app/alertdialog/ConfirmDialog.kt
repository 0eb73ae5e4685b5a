/*
 * Shows a two-button alert whose confirm label and body text switch between the hide and unhide
 * strings on isConfirm. The confirm button calls onPositiveAction and the cancel button calls
 * onCancel, and enabled gates both. The title and cancel label are shared values from
 * DialogLambdas.
 */
package app.alertdialog

import app.ui.window.AlertDialogStyleConfig
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import app.ui.buttons.LpaAlertDialogButton
import app.ui.compose.LpaAlertDialog

@Composable
fun showConfirmDialog(
    isConfirm: Boolean,
    enabled: Boolean,
    onCancel: () -> Unit,
    onPositiveAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A dismiss request gets an empty lambda, so it fires no callback, and only the two buttons
    // reach onCancel or onPositiveAction.
    LpaAlertDialog(
        onDismissRequest = {},
        buttons = {
            LpaAlertDialogButton(
                onClick = onPositiveAction,
                enabled = enabled,
                testTag = "alert_dialog_confirm_action"
            ) {
                // The label is looked up and then upper-cased, so the resource text can stay in
                // normal case.
                Text(
                    stringResource(
                        if (isConfirm) R.string.dialog_hide_title else R.string.dialog_unhide_title
                    ).uppercase()
                )
            }
            LpaAlertDialogButton(
                onClick = onCancel,
                enabled = enabled,
                testTag = "alert_dialog_dismiss_action",
                content = DialogLambdas.dismissLabel
            )
        },
        modifier = modifier,
        title = DialogLambdas.title,
        text = {
            Text(stringResource(if (isConfirm) R.string.dialog_hide_text else R.string.dialog_unhide_text))
        },
        properties = AlertDialogStyleConfig(4)
    )
}
