/*
 * Scans every image URI concurrently in the given scope and hands the readable QR texts to the
 * file decoder, then reports the result. The loading state is cleared even when scanning throws.
 */
package com.dranenix.authenticator.ui.pairing

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Scans all files in parallel and imports the QR contents that could be read.
object HandleMultiQrImportFilesCoroutine {
    suspend operator fun invoke(scope: CoroutineScope, readQrFromFileViewModel: ReadQrFromFileViewModel, list: List<Uri>) {
        readQrFromFileViewModel.uiState.value = ImportUiState.Loading
        val result = try {
            val qrContents = list.map { uri ->
                scope.async {
                    // Only the first detected code in each image counts, and an image with none
                    // yields null.
                    readQrFromFileViewModel.imageScanner.analyzeImage(uri).firstOrNull()?.rawValue
                }
            }.awaitAll()
            readQrFromFileViewModel.qrFileDecoder.openFirstOf(ArrayList(qrContents.filterNotNull()))
        } finally {
            readQrFromFileViewModel.uiState.value = null
        }
        readQrFromFileViewModel.handleImportResult(result, true)
    }
}
