/*
 * Connects the select-accounts screen's answer back to the view model: a fragment result listener
 * keyed by the view model's sessionId passes each key and bundle to a SelectAccountsResultListener
 * that wraps a ReadQrFromFileResultHandler for the given source.
 */
package com.dranenix.authenticator.ui.pairing

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsResultListener
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker

object ResultListenerRegistrar {
    fun register(fragment: Fragment, viewModel: ReadQrFromFileViewModel, source: QrScannerTracker.Source) {
        val screenReadyCallback = SelectAccountsResultListener(0, ReadQrFromFileResultHandler(viewModel, source))
        fragment.setFragmentResultListener(viewModel.sessionId) { key, bundle -> screenReadyCallback.invoke(key, bundle) }
    }
}
