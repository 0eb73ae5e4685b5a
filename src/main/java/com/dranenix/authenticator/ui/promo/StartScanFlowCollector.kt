package com.dranenix.authenticator.ui.promo

import com.dranenix.authenticator.ui.pairing.ImageSelectorRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector implementation that relays the [PromoEvent.StartReadQrFromFileFlow] event
 * to the fragment's read-QR-from-file view model.
 */
class StartScanFlowCollector(private val fragment: PromoFragment): FlowCollector<PromoEvent> {
    override suspend fun emit(value: PromoEvent) {
        // A new PromoEvent subtype needs a branch here, because a when over a sealed type must be
        // exhaustive.
        when (value) {
            is PromoEvent.StartReadQrFromFileFlow -> {
                // trySend does not suspend, so emit returns without waiting for the read-QR flow
                // to handle the event.
                fragment.readQrViewModel.events.trySend(ImageSelectorRequest.OpenImageSelector)
            }
        }
    }
}
