/*
 * Renders the QR-file import UI state as a loading screen, a dialog asking for more images, a
 * retry dialog after a multi-QR failure, or nothing for null. Every dialog button calls straight
 * back into the view model, which is expected to emit the next state.
 */
package app.alert

import androidx.compose.runtime.Composable
import app.ui.loading.AccountPairingScreen
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.pairing.ImportUiState

@Composable
fun ShowQrFileImportState(
    importUiState: ImportUiState?,
    actions: ReadQrFromFileViewModel
) {
    when (importUiState) {
        is ImportUiState.Loading -> {
            AccountPairingScreen()
        }

        is ImportUiState.NeedMoreImageToImport -> {
            // Dismissing this dialog cancels the whole import rather than just closing it.
            showSelectMoreDialog(
                onDismiss = {
                    actions.onCancelQrImport()
                },
                onSelectMore = {
                    actions.onSelectMoreImage()
                }
            )
        }

        is ImportUiState.MultiQrImportFailed -> {
            // isInternalError is passed as shortMessage, and "try again" reopens image selection
            // through the same call as the select-more dialog.
            showRetryDialog(
                shortMessage = importUiState.isInternalError,
                onTryAgain = {
                    actions.onSelectMoreImage()
                },
                onDismiss = {
                    actions.dismissMultipleQrImportFailedDialog()
                },
            )
        }

        null -> {}
    }
}
