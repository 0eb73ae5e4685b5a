/*
 * Shows a two-button dialog offering to select more or dismiss, each button calling its own
 * handler.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.window.AlertDialogStyleConfig as dialogTextStyle
import app.ui.compose.AlertDialogs
import androidx.compose.material3.Text
import resources.stringResource
import app.ui.compose.AlertDialog
import com.dranenix.authenticator.R

@Composable
fun showSelectMoreDialog(
    onDismiss: () -> Unit,
    onSelectMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Since the dismiss request is a no-op, only the two buttons reach the caller, and the dialog
    // stays shown for as long as the caller keeps composing it.
    AlertDialogs.AlertDialog(
        // Dismiss requests from outside the buttons are ignored
        onDismissRequest = {},
        primaryLabel = stringResource(R.string.alert_dialog_multi_target_select_more),
        onPrimary = onSelectMore,
        modifier = modifier,
        secondaryLabel = stringResource(R.string.alert_dialog_multi_target_dismiss),
        onSecondary = onDismiss,
        title = { Text(stringResource(R.string.alert_dialog_multi_target_title)) },
        bodyContent = { Text(stringResource(R.string.alert_dialog_multi_target_message)) },
        textStyle = dialogTextStyle(4),
    )
}
