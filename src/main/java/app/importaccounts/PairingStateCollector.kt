/*
 * Flow collector bound to a ScanImportAccountsFragment that turns each request into a call on the
 * fragment's qrScanLauncher.
 */
package app.importaccounts

import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment
import com.dranenix.authenticator.ui.pairing.ImageSelectorRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards image-selector launch requests to the QR launcher.
 */
internal class PairingStateCollector(
    private val fragment: ScanImportAccountsFragment
) : FlowCollector<ImageSelectorRequest> {

    /**
     * Runs once per value in the collecting coroutine. Each request launches its picker at once,
     * with no buffering or deduplication.
     */
    override suspend fun emit(value: ImageSelectorRequest) {
        when (value) {
            ImageSelectorRequest.OpenImageSelector -> fragment.qrScanLauncher.launchSingleImagePicker()
            ImageSelectorRequest.OpenMultipleImageSelector -> fragment.qrScanLauncher.launchMultipleImagePicker()
        }
    }
}
