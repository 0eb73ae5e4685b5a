package app.alert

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
    // A null title or message is concatenated as the literal text "null". Each labelled line ends
    // with a newline, so the body ends with a trailing line break.
    val modifiedTitle = stringResource(2131952024) + ": " + title + "\n" +
            stringResource(2131952009) + ": " + message + "\n"

    LpaAlertDialog(
        onDismissRequest = {},
        primaryButtonText = stringResource(2131951657),
        onPrimaryButtonClicked = onConfirm,
        modifier = modifier,
        secondaryButtonText = stringResource(2131951874),
        onSecondaryButtonClicked = onCancel,
        title = ConfirmCaptionComposables.primaryCaption,
        body = { ConfirmMessageLambda(1, modifiedTitle).Content() },
        styleConfig = AlertDialogStyleConfig(4)
    )
}
