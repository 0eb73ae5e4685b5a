package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.LpaAlertDialog
import app.ui.window.AlertDialogStyleConfig

@Composable
fun showReportProblemDialog(
    source: ImportSource?,
    onReportProblem: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The buttons are crossed over: primary dismisses and secondary reports. Title and body read
    // the same source, and the body shows its titleRes text.
    LpaAlertDialog(
        onDismissRequest = {},
        secondaryButtonText = stringResource(2131952193),
        primaryButtonText = stringResource(2131951884),
        onPrimaryButtonClicked = onDismiss,
        modifier = modifier,
        onSecondaryButtonClicked = onReportProblem,
        title = { ReportProblemDialog(0, source).Content() },
        body = { ReportProblemDialog(1, source).Content() },
        styleConfig = AlertDialogStyleConfig(4)
    )
}
