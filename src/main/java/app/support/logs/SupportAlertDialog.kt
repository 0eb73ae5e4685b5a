/*
 * Shows a support prompt as an alert dialog with three buttons, each routed to a callback from the
 * caller. The dialog keeps no state of its own, so the caller decides when it appears and when it
 * closes.
 */
package app.support.logs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import app.ui.buttons.CustomButton
import app.ui.compose.LpaAlertDialog

@Composable
fun SupportAlertDialog(
    onCancel: () -> Unit,
    onSendSuggestion: () -> Unit,
    onGoToSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    LpaAlertDialog(
        onDismissRequest = onCancel,
        buttons = {
            CustomButton(onClick = onSendSuggestion) {
                Text(text = stringResource(id = R.string.support_send_suggestion))
            }
            CustomButton(onClick = onGoToSupport) {
                Text(text = stringResource(id = R.string.support_go_to_support))
            }
            CustomButton(onClick = onCancel) {
                Text(text = stringResource(id = R.string.support_cancel))
            }
        },
        modifier = modifier,
        title = { Text(text = stringResource(id = R.string.support_title)) },
        text = { Text(text = stringResource(id = R.string.support_text)) }
    )
}
