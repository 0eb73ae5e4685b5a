/*
 * Shows the dialog for a failed account import. OK calls onDismiss and the report button calls
 * onReportProblem. The title and body are both drawn by ReportProblemDialog from the same nullable
 * source, told apart by kind 0 and kind 1.
 */
package app.alert

import com.dranenix.authenticator.R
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
    LpaAlertDialog(
        onDismissRequest = {},
        secondaryButtonText = stringResource(R.string.pairing_report_problem),
        primaryButtonText = stringResource(R.string.ok),
        onPrimaryButtonClicked = onDismiss,
        modifier = modifier,
        onSecondaryButtonClicked = onReportProblem,
        title = { ReportProblemDialog(0, source).Content() },
        body = { ReportProblemDialog(1, source).Content() },
        styleConfig = AlertDialogStyleConfig(4)
    )
}
