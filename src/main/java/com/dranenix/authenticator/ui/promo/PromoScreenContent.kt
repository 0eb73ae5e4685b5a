/*
 * Composes the promo screen from two view models held by the fragment. The promo state drives the
 * four actions and the link callback, and the read-QR state drives the account pairing dialog
 * drawn with it.
 */
package com.dranenix.authenticator.ui.promo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import app.alert.renderPairingState

@Composable
fun PromoScreenContent(fragment: PromoFragment) {
    // Promo Screen
    val promoState by fragment.promoViewModel.suggestedSiteState.collectAsState()
    // The scan action reads the source from the fragment's arguments when it is clicked, not from
    // the collected state.
    promoScreen(modifier = Modifier.fillMaxSize(),
        state = promoState,
        onFirstAction = fragment.promoViewModel::navigateBack,
        onSecondAction = { fragment.promoViewModel.onScanQrCodeClicked(fragment.navArgs.source) },
        onThirdAction = fragment.promoViewModel::onReadQrFromImage,
        onFourthAction = fragment.promoViewModel::onAddManuallyClicked,
        onLinkClick = fragment::onLinkClicked
    )

    // Read from file state
    val readQrState by fragment.readQrViewModel.state.collectAsState()

    // Add Account Dialog
    renderPairingState(fragment.readQrViewModel.pairingHandler, readQrState.accountPairingDialogState)

    // The backup-import and QR-file-import dialogs (ShowBackupImportState, ShowQrFileImportState)
    // wait on the staged list with add-account's.
}
