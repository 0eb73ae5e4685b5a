/*
 * Turns image-selector requests collected from a flow into launches on the fragment's file
 * launcher, with one picker per request for either a single image or several.
 */
package com.dranenix.authenticator.ui.pairing.options

import com.dranenix.authenticator.ui.pairing.ImageSelectorRequest
import kotlinx.coroutines.flow.FlowCollector

class PairingStateHandler(private val fragment: AddAccountFragment) :
    FlowCollector<ImageSelectorRequest> {
    /**
     * This runs once for each collected value.
     */
    override suspend fun emit(value: ImageSelectorRequest) {
        when (value) {
            ImageSelectorRequest.OpenImageSelector -> {
                fragment.fileLauncher.launchSingleImagePicker()
            }

            ImageSelectorRequest.OpenMultipleImageSelector -> {
                fragment.fileLauncher.launchMultipleImagePicker()
            }
        }
    }
}
