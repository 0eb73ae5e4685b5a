/*
 * Maps each image-selector request from the read-QR view model to a picker launch on the fragment,
 * either a single-image picker or a multiple-image picker.
 */
package com.dranenix.authenticator.ui.promo

import com.dranenix.authenticator.ui.pairing.ImageSelectorRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Collector implementation that launches the fragment's image pickers
 * for each [ReadQrFromFileEvent].
 */
class ReadQrResultCollector(private val fragment: PromoFragment): FlowCollector<ImageSelectorRequest> {
    override suspend fun emit(value: ImageSelectorRequest) {
        // This runs in the fragment's view lifecycle scope, so pickers are launched only while the
        // view exists.
        when(value) {
            is ImageSelectorRequest.OpenImageSelector -> {
                fragment.fileLauncher.launchSingleImagePicker()
            }
            is ImageSelectorRequest.OpenMultipleImageSelector -> {
                fragment.fileLauncher.launchMultipleImagePicker()
            }
        }
    }
}
