/*
 * Shows an information dialog with a single got-it button that calls onDismiss. Its title and body
 * come from AlertCaptionComposables, and its dismiss request does nothing.
 */
package app.alert

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.LpaAlertDialog
import app.ui.window.AlertDialogStyleConfig

@Composable
fun showInfoDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    LpaAlertDialog(
        onDismissRequest = {},
        primaryButtonText = stringResource(R.string.dialog_got_it),
        onPrimaryButtonClicked = onDismiss,
        modifier = modifier,
        title = AlertCaptionComposables.primaryCaption,
        body = AlertCaptionComposables.secondaryCaption,
        styleConfig = AlertDialogStyleConfig(4)
    )
}
