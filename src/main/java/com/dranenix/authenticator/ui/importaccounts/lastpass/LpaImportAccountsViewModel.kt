/*
 * Turns the screen's back and scan-QR clicks into navigation commands. The scanner opens with the
 * ONBOARDING source and default flags: not backup-only, with no initial export URL.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass

import androidx.lifecycle.ViewModel
import app.ui2.Navigator
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LpaImportAccountsViewModel @Inject constructor(
    private val navigator: Navigator
) : ViewModel() {

    fun navigateUp() {
        navigator.navigateBack()
    }

    fun showScanQrScreen() {
        navigator.navigateTo(
            ActionLpaImportAccountsFragmentToQrScannerFragment(QrScannerTracker.Source.ONBOARDING)
        )
    }
}
