/*
 * Turns image-picker requests from the QR file reader into launches of the fragment's single-image
 * or multi-image picker.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass

import com.dranenix.authenticator.ui.pairing.ImageSelectorRequest
import kotlinx.coroutines.flow.FlowCollector

// Opens the image picker requested by the QR file reader.
class PairingStateCollector(private val fragment: LpaImportAccountsFragment) : FlowCollector<ImageSelectorRequest> {
    override suspend fun emit(value: ImageSelectorRequest) {
        // Launches run on the collecting coroutine, which the fragment runs only while its view is
        // started.
        when (value) {
            ImageSelectorRequest.OpenImageSelector -> {
                fragment.qrScanner.launchSingleImagePicker()
            }
            ImageSelectorRequest.OpenMultipleImageSelector -> {
                fragment.qrScanner.launchMultipleImagePicker()
            }
        }
    }
}
