/*
 * Processes an import QR code by checking that accounts may be imported, showing loading, then
 * opening the container and handling its event, and re-enables camera scanning after a Found or
 * Failed result.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import backupimport.QrImportResult

private suspend fun QrScannerViewModel.handleImportQrCode(challengeData: String) {
    val canImportAccounts = backupImportHandler.checkIfCanImportAccountsAndAlertUser()

    if (!canImportAccounts)
        return

    qrScannerDialogState.value = ChallengeEvent.Loading

    val event = try {
        scanHandler.openContainer(challengeData)
    } finally {
        // Sits in finally, so it runs even when openContainer throws.
        onImportQrProcessFinished()
    }
    handleEvent(event)

    if (event is QrImportResult.Event.Found || event is QrImportResult.Event.Failed) {
        setCameraScanning(true)
    }
}
