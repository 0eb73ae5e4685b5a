package app.alert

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
    val dupAccountMsg = stringResource(2131951648)
    val accountAddTitle = stringResource(2131952024)
    val userNameTitle = stringResource(2131952009)
    val replaceAccountHint = stringResource(2131951649)

    // Constructing modifiedTitle using string concatenation
    val modifiedTitle = buildString {
        append(dupAccountMsg)
        append("\n\n")
        append(accountAddTitle)
        append(": ")
        append(issuer)
        append("\n")
        append(userNameTitle)
        append(": ")
        append(accountName)
        // A blank line separates the account details from the replace hint.
        append("\n\n")
        append(replaceAccountHint)
    }

    val primaryText = stringResource(2131951650)
    val secondaryText = stringResource(2131951874)

    // Primary replaces and secondary cancels. Dismiss requests are ignored.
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
