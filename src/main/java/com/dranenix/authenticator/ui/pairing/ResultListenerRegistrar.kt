package com.dranenix.authenticator.ui.pairing

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker

/**
 * Listens on the view model's sessionId, the same key used for account selection.
 */
fun register(fragment: Fragment, viewModel: ReadQrFromFileViewModel, source: QrScannerTracker.Source) {
    val screenReadyCallback = ReadQrFromFileResultHandler(viewModel, source)
    fragment.setFragmentResultListener(viewModel.sessionId, screenReadyCallback)
}
