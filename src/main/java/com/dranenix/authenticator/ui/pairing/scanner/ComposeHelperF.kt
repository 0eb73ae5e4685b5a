/*
 * Renders the QR scanner screen for a fragment. It collects the view model's state in a
 * lifecycle-aware way and passes that state, with callbacks, into render. Each user event is wired
 * by method reference to the view model or the fragment. The pairing and backup-import parts of
 * the same state are then drawn after the main screen.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dialogs.ShowBackupImportState
import dialogs.renderPairingState

class ComposeHelperF(private val fragment: QrScannerFragment) {
	@Composable operator fun invoke() {
		val viewModel = fragment.viewModel
		val state by viewModel.state.collectAsStateWithLifecycle()
		render(
			state = state,
			videoView = remember { { fragment.getVideoView() } },
			modifier = Modifier.fillMaxSize(),
			onDismissMessage = viewModel::onMessageDismissed,
			onBackClick = viewModel::navigateBack,
			onQrCodeScanned = fragment::onQrCodeScanned,
			onDismissHintDialog = viewModel::dismissCantScanQrCodeHintDialog,
			onDismissErrorDialog = viewModel::dismissCodeUnrecognizableDialog,
			onDismissClearBatchesAndContinueDialog = viewModel::clearMultiQrContainerAndNavigateBack,
			onDismissStopMultipleQrImportDialog = viewModel::dismissStopMultipleQrImportDialog,
			onHelpQrScannerClick = viewModel::showHelp,
			onHelpLoginQrClick = viewModel::showCantScanQrCodeHintDialog,
		)
		renderPairingState(viewModel, state.pairingState)
		ShowBackupImportState(viewModel, state.backupImportState)
	}
}
