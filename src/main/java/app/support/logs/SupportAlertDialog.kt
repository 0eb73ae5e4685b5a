package app.support.logs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import androidx.compose.material3.TextButton
import androidx.compose.material3.AlertDialog

@Composable
fun SupportAlertDialog(
    onCancel: () -> Unit,
    onSendSuggestion: () -> Unit,
    onGoToSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dismissing the dialog and pressing the cancel button both call onCancel. The other two
    // buttons only fire their callbacks, so closing the dialog after them is left to the caller.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onClick = onSendSuggestion) {
                Text(text = stringResource(id = R.string.support_send_suggestion))
            }
            TextButton(onClick = onGoToSupport) {
                Text(text = stringResource(id = R.string.support_go_to_support))
            }
            TextButton(onClick = onCancel) {
                Text(text = stringResource(id = R.string.support_cancel))
            }
        },
        modifier = modifier,
        title = { Text(text = stringResource(id = R.string.support_title)) },
        text = { Text(text = stringResource(id = R.string.support_text)) }
    )
}
