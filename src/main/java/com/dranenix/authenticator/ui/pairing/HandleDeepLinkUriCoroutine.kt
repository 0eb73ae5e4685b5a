package com.dranenix.authenticator.ui.pairing

import android.net.Uri

// Passes a deep-link URI on to the multi-import QR handling.
object HandleDeepLinkUriCoroutine {
    suspend fun invoke(readQrFromFileViewModel: ReadQrFromFileViewModel, uri: Uri) {
        // Passes true here, whereas the single-file path passes false.
        readQrFromFileViewModel.handleMultiImportQrCode(uri.toString(), true)
    }
}
