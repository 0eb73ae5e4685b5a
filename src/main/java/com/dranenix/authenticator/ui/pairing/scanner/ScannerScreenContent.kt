/*
 * Lays out the scanner screen: a camera view fills a padded box, and a progress overlay sits on
 * top of it at the top center. After the box, uiState.event picks at most one extra element: a
 * loading overlay or one of three dialogs, each wired to its own callbacks.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Alignment
import camera.CameraScanConfig
import camerascanner.CameraScannerScreen
import app.scanner.camera.CameraScannerState
import dialogs.CodeUnrecognizableDialog
import dialogs.QrCodeHintDialog
import dialogs.StopMultipleQrImportDialog
import loading.LoadingOverlay
import app.permission.PermissionHandlerImpl
import androidx.compose.foundation.layout.PaddingValues

internal class ScannerScreenContent(
    private val uiState: ScannerUiState,
    private val onRetry: () -> Unit,
    private val onEmptyAction: () -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onHelpClick: () -> Unit,
    private val cameraProvider: () -> CameraScanConfig,
    private val isCompact: Boolean,
    private val onScanned: (String) -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            // Created once, so the handler built on first composition, with that onHelpClick, is
            // kept across recompositions.
            val cameraPermissionHandler = remember { PermissionHandlerImpl({}, {}, onHelpClick) }
            // Keyed on isScanning, so a fresh state is built whenever the flag flips, e.g. true to
            // false gives CameraScannerState(false).
            val cameraScannerState = remember(uiState.isScanning) { CameraScannerState(uiState.isScanning) }
            // Keeps one lambda across recompositions for a stable callback; it calls onScanned on
            // the instance from first composition.
            val onCodeScanned = remember { { code: String -> onScanned(code) } }

            CameraScannerScreen(
                cameraProvider = cameraProvider,
                onScanned = onCodeScanned,
                modifier = Modifier.matchParentSize().testTag("camera_scanner_layout_container"),
                cameraScannerState = cameraScannerState,
                androidCameraPermissionHandler = cameraPermissionHandler,
                title = null,
            )

            // Box stacks its children, so this draws over the camera view, pinned to the top
            // center.
            ScanProgressOverlay(
                uiState.scanProgress,
                Modifier.align(Alignment.TopCenter),
            )
        }

        // The hint dialog retries through onRetry, the unrecognizable-code dialog calls
        // onEmptyAction, and the stop-import dialog offers the primary and secondary actions.
        when (val event = uiState.event) {
            ChallengeEvent.Loading -> LoadingOverlay()
            is ChallengeEvent.QrCodeHint -> QrCodeHintDialog(onRetry, null)
            is ChallengeEvent.CodeUnrecognizable -> CodeUnrecognizableDialog(onEmptyAction, null)
            is ChallengeEvent.StopMultipleQrImport -> StopMultipleQrImportDialog(
                onPrimaryAction,
                onSecondaryAction,
                null,
            )
            // With no event, only the camera and progress overlay are shown.
            null -> {}
        }
    }
}
