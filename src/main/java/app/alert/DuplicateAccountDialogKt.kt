/*
 * Shows the dialog for an account that already exists. The localized strings are read first and
 * then joined with the issuer and account name into one body text. The dialog offers replace or
 * dismiss and calls onReplaceClicked or onCancelClicked.
 */
package app.alert

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.duplicate.DuplicateMessageLambda
import app.ui.compose.LpaAlertDialog
import app.ui.window.AlertDialogStyleConfig

@Composable
fun showDuplicateAccountDialog(
    issuer: String,
    accountName: String,
    onReplaceClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val dupAccountMsg = stringResource(R.string.account_already_exists_message)
    val accountAddTitle = stringResource(R.string.pairing_issuer)
    val userNameTitle = stringResource(R.string.pairing_account_name)
    val replaceAccountHint = stringResource(R.string.account_already_exists_replace_hint)

    // Constructing modifiedTitle using string concatenation
    val modifiedTitle = buildString {
        // The body runs in this order: the exists message, a blank line, the issuer label with the
        // issuer, a newline, the account label with the account name, a blank line, and then the
        // replace hint.
        append(dupAccountMsg)
        append("\n\n")
        append(accountAddTitle)
        append(": ")
        append(issuer)
        append("\n")
        append(userNameTitle)
        append(": ")
        append(accountName)
        append("\n\n")
        append(replaceAccountHint)
    }

    val primaryText = stringResource(R.string.pairing_replace_account)
    val secondaryText = stringResource(R.string.dialog_dismiss)

    // A dismiss request runs an empty lambda here, so neither callback fires for it.
    LpaAlertDialog(
        onDismissRequest = {},
        primaryButtonText = primaryText,
        onPrimaryButtonClicked = onReplaceClicked,
        modifier = modifier,
        secondaryButtonText = secondaryText,
        onSecondaryButtonClicked = onCancelClicked,
        title = DuplicateCaptionComposables.primaryCaption,
        body = { DuplicateMessageLambda(1, modifiedTitle).Content() },
        styleConfig = AlertDialogStyleConfig(4)
    )
}
