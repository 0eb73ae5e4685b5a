package qrimage

import android.net.Uri
import android.content.Context
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Scans QR codes from images using ML Kit's barcode scanner.
 */
class QrCodeImageScanner(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /** Barcode scanner initialized on first use */
    private val lazyDecoder: Lazy<BarcodeScanner> = lazy {
        // Created on first analyzeImage call and then reused; getClient() with no options looks
        // for every barcode format.
        BarcodeScanning.getClient()
    }

    /**
     * Analyzes an image and extracts detected barcodes.
     * Returns all barcodes found in the image, or an empty list on failure.
     */
    suspend fun analyzeImage(uri: Uri): List<Barcode> {
        // Create InputImage from URI
        val image = withContext(ioDispatcher) {
            try {
                // Reading the file blocks, so it runs on ioDispatcher; a missing or unreadable uri
                // throws, becomes null and ends in an empty list.
                InputImage.fromFilePath(context, uri)
            } catch (e: Exception) {
                null
            }
        } ?: return emptyList()
        // Run barcode detection
        return try {
            val barcodes = lazyDecoder.value
                .process(image)
                .await()
            // Failures in detection are swallowed, so an empty list means either no barcode or an
            // error.
            barcodes ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
