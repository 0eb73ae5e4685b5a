/*
 * Builds and shows the dialog that confirms adding an account. The issuer and account name are
 * joined with their localized labels into one text block, which becomes the dialog body. The two
 * buttons hand control back through onConfirm and onCancel.
 */
package app.alert

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.confirm.ConfirmMessageLambda
import app.ui.compose.LpaAlertDialog
import app.ui.window.AlertDialogStyleConfig

@Composable
fun showConfirmDialog(
    title: String?,
    message: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    // String concatenation turns a null title or message into the literal text null, and the block
    // ends with a newline.
    val modifiedTitle = stringResource(R.string.pairing_issuer) + ": " + title + "\n" +
            stringResource(R.string.pairing_account_name) + ": " + message + "\n"

    LpaAlertDialog(
        onDismissRequest = {},
        primaryButtonText = stringResource(R.string.add_account),
        onPrimaryButtonClicked = onConfirm,
        modifier = modifier,
        secondaryButtonText = stringResource(R.string.dialog_dismiss),
        onSecondaryButtonClicked = onCancel,
        title = ConfirmCaptionComposables.primaryCaption,
        body = { ConfirmMessageLambda(1, modifiedTitle).Content() },
        styleConfig = AlertDialogStyleConfig(4)
    )
}
