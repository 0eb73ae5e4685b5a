/*
 * Shows a retry dialog whose try-again button calls onTryAgain, while the back button and any
 * outside dismiss request both call onDismiss; shortMessage picks between a short plain message
 * and a longer HTML one.
 */
package app.alert

import android.text.Html
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.extensions.toAnnotatedString
import app.ui.compose.AlertDialogs
import androidx.compose.material3.Text
import resources.stringResource
import app.ui.compose.AlertDialog
import com.dranenix.authenticator.R

@Composable
fun showRetryDialog(
    shortMessage: Boolean,
    onTryAgain: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialogs.AlertDialog(
        onDismissRequest = onDismiss,
        primaryLabel = stringResource(R.string.alert_dialog_key_target_try_again),
        onPrimary = onTryAgain,
        modifier = modifier,
        secondaryLabel = stringResource(R.string.alert_dialog_back_button),
        onSecondary = onDismiss,
        title = { Text(stringResource(R.string.alert_dialog_key_target_title)) },
        bodyContent = {
            if (shortMessage) {
                Text(stringResource(R.string.alert_dialog_key_target_range_error_short))
            } else {
                // The long message is a string resource holding HTML, parsed in compact mode and
                // turned into an AnnotatedString so its markup shows as styled text in Compose.
                Text(
                    Html.fromHtml(
                        stringResource(R.string.calling_play_app),
                        Html.FROM_HTML_MODE_COMPACT,
                    ).toAnnotatedString(),
                )
            }
        },
    )
}
