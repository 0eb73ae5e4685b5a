package com.dranenix.authenticator.ui.promo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import dialogs.ShowBackupImportState
import dialogs.ShowQrFileImportState
import dialogs.renderPairingState
import flows.collectAsState

/**
 * Reads both view models through the fragment, so it must only be composed while the fragment is
 * attached.
 */
@Composable
fun PromoScreenContent(fragment: PromoFragment) {
    // Promo Screen
    val promoState by fragment.promoViewModel.suggestedSiteState.collectAsState()
    // promoState starts as PromoState() and follows suggestedSite; screen actions go to
    // PromoViewModel, link clicks to the fragment.
    promoScreen(modifier = Modifier.fillMaxSize(),
        state = promoState,
        navigateBack = fragment.promoViewModel::navigateBack,
        onScanQrCodeClicked = fragment.promoViewModel::onScanQrCodeClicked,
        onReadQrFromImage = fragment.promoViewModel::onReadQrFromImage,
        onAddManuallyClicked = fragment.promoViewModel::onAddManuallyClicked,
        onLinkClicked = fragment::onLinkClicked
    )

    // Read from file state
    val readQrState by fragment.readQrViewModel.state.collectAsState()

    // Add Account Dialog
    renderPairingState(fragment.readQrViewModel.pairingHandler, readQrState.accountPairingDialogState)

    // Backup import dialog.
    ShowBackupImportState(fragment.readQrViewModel.self, readQrState.backupImportDialogState)

    // QR file import dialog
    ShowQrFileImportState(readQrState.dialogState, fragment.readQrViewModel)
}
