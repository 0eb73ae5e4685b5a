/*
 * Shows the permissions dialog, whose title and confirm action depend on whether permission was
 * already granted. Deny always calls onDeny, and the dialog's dismiss request handler does
 * nothing.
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
fun showPermissionDialog(
    onAllow: () -> Unit,
    onRedirectToSettings: () -> Unit,
    onDeny: () -> Unit,
    granted: Boolean,
    modifier: Modifier = Modifier,
) {
    // When granted is true, the missing-permissions title is shown and confirm calls
    // onRedirectToSettings; when it is false, the plain permissions title is shown and confirm
    // calls onAllow.
    val title = if (granted) {
        R.string.alert_permissions_missing
    } else {
        R.string.alert_permissions
    }
    val titleText = stringResource(title)
    val message = stringResource(R.string.alert_lpa_permissions)
    AlertDialogs.AlertDialog(
        onDismissRequest = {},
        title = { Text(titleText) },
        onConfirmButtonClick = if (granted) onRedirectToSettings else onAllow,
        modifier = modifier,
        text = { Text(message) },
        onDismissButtonClick = onDeny,
        confirmButtonText = stringResource(R.string.alert_password_label_primary),
        dismissButtonText = stringResource(R.string.alert_password_label_secondary),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
