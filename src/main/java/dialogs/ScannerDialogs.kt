package dialogs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.alert.DialogCallbacks
import app.alert.ListCallbacks
import app.ui.compose.AlertDialogs.AlertDialog
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.scanner.DialogState
import pairing.account.PairingDialogState

/** The can't-scan hint: what helps a code scan; closing it goes back to scanning. */
@Composable
fun QrCodeHintDialog(onDismiss: () -> Unit, modifier: Modifier?) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButtonText = stringResource(R.string.button_not_now),
    onConfirmButtonClick = onDismiss,
    modifier = (modifier ?: Modifier).testTag("qr_code_hint_dialog"),
    title = DialogState.titleLambda,
    text = { Text(stringResource(R.string.cant_scan_qr_code_dialog_message)) },
)

/** A code that adds no account and is no backup; closing it goes back to scanning. */
@Composable
fun CodeUnrecognizableDialog(onDismiss: () -> Unit, modifier: Modifier?) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButtonText = stringResource(R.string.ok),
    onConfirmButtonClick = onDismiss,
    modifier = (modifier ?: Modifier).testTag("code_unrecognizable_dialog"),
    text = { Text(stringResource(R.string.scanner_code_unrecognizable)) },
)

/** Leaving during a multi-part import: Stop drops the parts scanned so far, Continue goes on. */
@Composable
fun StopMultipleQrImportDialog(onStop: () -> Unit, onContinue: () -> Unit, modifier: Modifier?) = AlertDialog(
    onDismissRequest = onContinue,
    confirmButtonText = stringResource(R.string.scanner_stop),
    onConfirmButtonClick = onStop,
    modifier = modifier ?: Modifier,
    dismissButtonText = stringResource(R.string.scanner_continue),
    onDismissButtonClick = onContinue,
    title = { Text(stringResource(R.string.scanner_stop_import_title)) },
    text = { Text(stringResource(R.string.scanner_stop_import_message)) },
)

/** The pairing dialogs (app.alert.renderPairingState). */
@Composable
fun renderPairingState(pairingActions: DialogCallbacks, state: PairingDialogState?) = app.alert.renderPairingState(pairingActions, state)

/** The backup-import dialogs (app.alert.ShowBackupImportState). */
@Composable
fun ShowBackupImportState(backupImportActions: ListCallbacks, dialogState: pairing.backup.DialogState?) = app.alert.ShowBackupImportState(backupImportActions, dialogState)
