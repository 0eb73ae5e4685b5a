/*
 * Lays out the LastPass import screen and wires its buttons to three view models. Scan and back go
 * to the import view model, reading a QR from an image goes to the QR file reader, and file import
 * goes to the backup importer. The reader's and importer's state flows are collected in a
 * lifecycle-aware way, and each part of that state drives its own dialog renderer.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass

import actions.FileImportDialogs
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.alert.ShowBackupImportState
import app.alert.ShowQrFileImportState
import app.alert.renderPairingState
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel

@Composable
internal fun LpaImportAccountsContent(
    viewModel: LpaImportAccountsViewModel,
    readQrViewModel: ReadQrFromFileViewModel,
    fileBackupViewModel: FileBackupImportViewModel
) {

    LastPassImportScreen(
        modifier = Modifier.fillMaxSize(),
        onScanQrCodeClick = viewModel::showScanQrScreen,
        onReadQrFromImageClick = readQrViewModel::launchFilePicker,
        onImportFromFileClick = fileBackupViewModel::onImportClicked,
        onBackClick = viewModel::navigateUp
    )

    // The pairing, backup-import and QR-file renderers all read the same collected state value, so
    // one state change recomposes each of them.
    readQrViewModel.state.collectAsStateWithLifecycle().let { state ->
        renderPairingState(
            readQrViewModel.pairingHandler,
            state.value.accountPairingDialogState
        )
        ShowBackupImportState(
            readQrViewModel.self,
            state.value.backupImportDialogState
        )
        ShowQrFileImportState(state.value.dialogState, readQrViewModel)
    }

    fileBackupViewModel.uiState.collectAsStateWithLifecycle().let { state ->
        FileImportDialogs.showFileImportState(
            state.value.dialogState, fileBackupViewModel
        )
    }
}
