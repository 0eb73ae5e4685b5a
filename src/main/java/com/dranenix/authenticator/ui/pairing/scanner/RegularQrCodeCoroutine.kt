/*
 * Passes the scanned QR text straight to the pairing handler, always with isEditMode set to true.
 */
package com.dranenix.authenticator.ui.pairing.scanner

private suspend fun QrScannerViewModel.handleRegularQrCode(challengeData: String) {
    pairingHandler.handleQrText(challengeData, isEditMode = true)
}
