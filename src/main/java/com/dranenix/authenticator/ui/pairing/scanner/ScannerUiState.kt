/*
 * Holds the scanner screen's state: whether the camera is scanning, the QR challenge, account
 * pairing and backup import dialog states, an optional snackbar message, and import progress,
 * which defaults to NotInProgress.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import pairing.backup.DialogState
import pairing.account.PairingDialogState
import app.ui2.Message

data class ScannerUiState(
    val isCameraScanning: Boolean = true,
    val qrScannerDialogState: ChallengeEvent? = null,
    val accountPairingDialogState: PairingDialogState? = null,
    val backupImportDialogState: DialogState? = null,
    val snackbarMessage: Message? = null,
    val importQrScanState: ImportProgressState = ImportProgressState.NotInProgress,
) {
    /** The same fields under the names the scanner screen reads. */
    val isScanning get() = isCameraScanning
    /**
     * These are getters, not constructor properties, so equals, hashCode and copy ignore them and
     * they always return the current fields.
     */
    val event get() = qrScannerDialogState
    val scanProgress get() = importQrScanState
    val pairingState get() = accountPairingDialogState
    val backupImportState get() = backupImportDialogState
}
