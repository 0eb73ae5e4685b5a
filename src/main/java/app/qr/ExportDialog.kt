package app.qr

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R

/** The export failed: one dialog, closed by either button or by dismissing it. */
@Composable
fun ExportConfirmDialog(
    onDismissRequest: () -> Unit,
    isExportSingleAccount: Boolean,
    modifier: Modifier = Modifier,
) {
    // A single account selects the disable-export title and body. Otherwise the export title and
    // body are used.
    val titleAndBody = if (isExportSingleAccount) {
        R.string.disable_export_confirm_dialog_title to R.string.disable_export_confirm_dialog_body
    } else {
        R.string.export_confirm_dialog_title to R.string.export_confirm_dialog_body
    }
    AlertDialogs.AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButtonText = stringResource(R.string.dialog_alert_title),
        onConfirmButtonClick = onDismissRequest,
        modifier = modifier,
        dismissButtonText = stringResource(R.string.dialog_button_cancel),
        onDismissButtonClick = onDismissRequest,
        title = { ExportHintTextA(titleAndBody.first)() },
        text = { ExportHintTextB(titleAndBody.second)() },
    )
}
