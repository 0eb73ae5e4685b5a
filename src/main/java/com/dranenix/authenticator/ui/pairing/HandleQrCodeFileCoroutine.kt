package com.dranenix.authenticator.ui.pairing

import android.net.Uri

// Reads the first QR code of a file and routes it to backup import or account pairing.
object HandleQrCodeFileCoroutine {
    suspend fun invoke(readQrFromFileViewModel: ReadQrFromFileViewModel, uri: Uri) {
        readQrFromFileViewModel.uiState.value = ImportUiState.Loading
        val qrText = try {
            readQrFromFileViewModel.imageScanner.analyzeImage(uri).firstOrNull()?.rawValue
        } finally {
            readQrFromFileViewModel.uiState.value = null
        }
        // qrText is null when no code was found and still passes through both branches.
        if (readQrFromFileViewModel.qrFileDecoder.handlesName(qrText)) {
            readQrFromFileViewModel.handleMultiImportQrCode(qrText, false)
            // Stops a multi-import code from also reaching account pairing.
            return
        }
        readQrFromFileViewModel.qrAccountPairingHandler.handleQrText(qrText, false)
    }
}
