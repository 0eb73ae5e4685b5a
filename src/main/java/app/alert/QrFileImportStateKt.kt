package app.alert

import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ui.compose.AlertDialogs.AlertDialog
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.pairing.ImportUiState

@Composable
fun ShowQrFileImportState(
    importUiState: ImportUiState?,
    actions: ReadQrFromFileViewModel
) {
    // Loading shows a progress overlay. The two dialog states route their buttons to the view
    // model.
    when (importUiState) {
        is ImportUiState.Loading -> {
            Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
        }

        is ImportUiState.NeedMoreImageToImport -> {
            // Dismiss requests from outside the buttons are ignored: the user picks one of the two.
            AlertDialog(
                onDismissRequest = {},
                confirmButtonText = stringResource(R.string.alert_dialog_multi_target_select_more),
                onConfirmButtonClick = actions::onSelectMoreImages,
                modifier = Modifier.testTag("select_more_images_dialog"),
                dismissButtonText = stringResource(R.string.cancel),
                onDismissButtonClick = actions::onCancelQrImport,
                text = { Text(stringResource(R.string.alert_dialog_multi_target_message)) },
            )
        }

        is ImportUiState.MultiQrImportFailed -> {
            // The take-photos button only dismisses this dialog.
            AlertDialog(
                onDismissRequest = actions::dismissMultipleQrImportFailedDialog,
                confirmButtonText = stringResource(R.string.alert_dialog_key_target_try_again),
                onConfirmButtonClick = actions::onSelectMoreImages,
                modifier = Modifier,
                dismissButtonText = stringResource(R.string.cancel),
                onDismissButtonClick = actions::dismissMultipleQrImportFailedDialog,
                text = {
                    Text(stringResource(if (importUiState.isInternalError) R.string.something_went_wrong_label else R.string.alert_dialog_multi_target_failed))
                },
            )
        }

        // A null state draws nothing and leaves the screen behind it visible.
        null -> {}
    }
}
