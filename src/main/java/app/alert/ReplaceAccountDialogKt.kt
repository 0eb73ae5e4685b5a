/*
 * Shows the three-way choice for an account that already exists. The body lists the exists
 * message, the issuer and the account name. The buttons slot takes AlertDialogContent, so the user
 * can replace, add as new or cancel.
 */
package app.alert

import com.dranenix.authenticator.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.LpaAlertDialog
import app.ui.window.AlertDialogStyleConfig

@Composable
fun showReplaceAccountDialog(
    issuer: String?,
    accountName: String?,
    onReplaceClicked: () -> Unit,
    onAddAsNewClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null issuer or accountName is concatenated as the text null, and the body ends with a
    // newline.
    val modifiedBody = stringResource(R.string.account_already_exists_message) + "\n\n" +
            stringResource(R.string.pairing_issuer) + ": " + issuer + "\n" +
            stringResource(R.string.pairing_account_name) + ": " + accountName + "\n"

    LpaAlertDialog(
        onDismissRequest = {},
        buttons = {
            AlertDialogContent(
                onReplaceClicked = onReplaceClicked,
                onAddAsNewClicked = onAddAsNewClicked,
                onCancelClicked = onCancelClicked
            ).Content()
        },
        modifier = modifier,
        title = AlertButtons.title,
        body = { Text(modifiedBody) },
        styleConfig = AlertDialogStyleConfig(4)
    )
}
