package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.AlertDialogs
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

@Composable
fun showSelectMoreDialog(
    onDismiss: () -> Unit,
    onSelectMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Unlike the retry dialog, onDismiss runs only from the secondary button, so the user must
    // choose one of the two actions.
    AlertDialogs.AlertDialog(
        // Dismiss requests from outside the buttons are ignored
        onDismissRequest = {},
        confirmButtonText = stringResource(R.string.alert_dialog_multi_target_select_more),
        onConfirmButtonClick = onSelectMore,
        modifier = modifier,
        dismissButtonText = stringResource(R.string.alert_dialog_multi_target_dismiss),
        onDismissButtonClick = onDismiss,
        title = { Text(stringResource(R.string.alert_dialog_multi_target_title)) },
        text = { Text(stringResource(R.string.alert_dialog_multi_target_message)) },
    )
}
