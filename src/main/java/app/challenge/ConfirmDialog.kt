/*
 * Shows a confirmation dialog titled with the change-account string, without the platform default
 * width; its confirm button calls onConfirm.
 */
package app.challenge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R

@Composable
fun showConfirmDialog(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val title = stringResource(R.string.alert_change_account)
    // The dismiss request handler is empty and no dismiss-button callback is passed, so onConfirm
    // is the only action wired here.
    AlertDialogs.AlertDialog(
        onDismissRequest = { },
        title = { Text(title) },
        text = null,
        onConfirmButtonClick = onConfirm,
        modifier = modifier,
        confirmButtonText = stringResource(R.string.alert_password_dialog_info_primary),
        dismissButtonText = stringResource(R.string.alert_password_dialog_info_secondary),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
