package com.dranenix.authenticator.ui.pairing.options

import com.dranenix.authenticator.ui.pairing.ImageSelectorRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns add-account events into image-picker requests on the QR view model.
 */
class PairingEventHandler(private val fragment: AddAccountFragment) :
    FlowCollector<AddAccountEvent> {
    override suspend fun emit(value: AddAccountEvent) {
        when (value) {
            AddAccountEvent.StartReadQrFromFileFlow -> {
                // The result of trySend is ignored, so a request that is not accepted is lost
                // rather than retried.
                fragment.readQrViewModel.events.trySend(
                    ImageSelectorRequest.OpenImageSelector
                )
            }
        }
    }
}
