/*
 * Shows a retry alert with a try-again button that calls onTryAgain and a cancel button that calls
 * onCancel, using the shared DialogLabels title and message.
 */
package app.alertdialog

import app.ui.window.AlertDialogStyleConfig
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import app.ui.compose.AlertDialogs.AlertDialog as LpaTextButtonAlertDialog

@Composable
fun showRetryDialog(onCancel: () -> Unit, onTryAgain: () -> Unit, modifier: Modifier = Modifier) {
    val tryAgainLabel = stringResource(R.string.try_again)
    val dismissLabel = stringResource(R.string.cancel)
    // Arguments are passed by position, so their order decides which label pairs with which
    // callback.
    LpaTextButtonAlertDialog(
        {},
        tryAgainLabel,
        onTryAgain,
        modifier,
        dismissLabel,
        onCancel,
        title = DialogLabels.title,
        text = DialogLabels.message,
        properties = AlertDialogStyleConfig(4)
    )
}
