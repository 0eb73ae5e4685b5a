package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Help
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.alert.ShowBackupImportState
import app.alert.renderPairingState
import app.callbacks.CameraBinder
import app.permission.PermissionHandlerImpl
import app.scanner.camera.CameraScannerScreen
import app.scanner.camera.CameraScannerState
import app.search.TopAppBar
import app.ui.compose.AlertDialogs.AlertDialog
import com.dranenix.authenticator.R

/**
 * The scanner screen: the camera (after its permission), the progress of a multi-part backup,
 * and the dialogs of the scan and of the account it pairs.
 */
@Composable
fun QrScannerScreen(
    viewModel: QrScannerViewModel,
    cameraBinder: () -> CameraBinder,
    backHandler: () -> Unit,
    closeHandler: () -> Unit,
) {
    val uiState by viewModel.state.collectAsState()
    // A refused permission that the user cancels leaves the scanner.
    val permissionHandler = remember { PermissionHandlerImpl({}, {}, backHandler) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.scanner_title)) },
                navigationIcon = {
                    IconButton(onClick = closeHandler) { Icon(Icons.Filled.Close, stringResource(R.string.pairing_back)) }
                },
                actions = {
                    IconButton(onClick = viewModel::showHelp, Modifier.testTag("open_help_sheet_action")) { Icon(Icons.Filled.Help, null) }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // The first code of each frame the analyzer decodes goes to the view model as text.
            CameraScannerScreen(
                cameraScanner = cameraBinder,
                onBarcodeScanned = { barcode -> barcode.rawValue?.let { viewModel.onAccountScanned(it, false) } },
                modifier = Modifier.fillMaxSize().testTag("camera_scanner_layout_container"),
                state = CameraScannerState(uiState.isCameraScanning),
                permissionHandler = permissionHandler,
            )
            val progress = uiState.importQrScanState
            if (progress is ImportProgressState.InProgress) {
                Text(
                    stringResource(R.string.scanner_part_scanned, progress.batchPartsScannedStateList.count { it }, progress.batchCount),
                    Modifier.align(Alignment.BottomCenter).padding(16.dp).testTag("import_qr_scan_progress"),
                )
            }
        }
    }

    renderPairingState(viewModel, uiState.accountPairingDialogState)
    ShowBackupImportState(viewModel, uiState.backupImportDialogState)

    // At most one overlay or dialog is shown, chosen by the current event; null adds nothing.
    when (uiState.qrScannerDialogState) {
        ChallengeEvent.Loading -> Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
        ChallengeEvent.CodeUnrecognizable, ChallengeEvent.QrCodeHint -> AlertDialog(
            onDismissRequest = viewModel::dismissScannerDialog,
            confirmButtonText = stringResource(R.string.ok),
            onConfirmButtonClick = viewModel::dismissScannerDialog,
            modifier = Modifier.testTag("code_unrecognizable_dialog"),
            text = { Text(stringResource(R.string.scanner_code_unrecognizable)) },
        )
        ChallengeEvent.StopMultipleQrImport -> AlertDialog(
            onDismissRequest = viewModel::dismissScannerDialog,
            confirmButtonText = stringResource(R.string.scanner_stop),
            onConfirmButtonClick = viewModel::stopMultipleQrImport,
            modifier = Modifier,
            dismissButtonText = stringResource(R.string.scanner_continue),
            onDismissButtonClick = viewModel::dismissScannerDialog,
            title = { Text(stringResource(R.string.scanner_stop_import_title)) },
            text = { Text(stringResource(R.string.scanner_stop_import_message)) },
        )
        null -> {}
    }
}
