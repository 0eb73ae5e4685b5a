/*
 * Compose UI for the pairing scanner. ImportQrScanProgress slides the import progress content in
 * and out from below. ScannerScreen wraps ScannerContent in an AppScaffold with a top bar, a
 * bottom bar and a snackbar host, and forwards its callbacks to them. It shows any snackbar
 * message from uiState and reports it back through onScan.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import display.isLandscapeLayout
import scaffold.AppScaffold
import app.ui2.Message
import camera.CameraScanConfig

/**
 * Shows the import progress while an import QR code is being scanned.
 */
@Composable
fun ImportQrScanProgress(
    importQrScanState: ImportProgressState,
    modifier: Modifier,
) {
    // Visible for every state except NotInProgress; the offset lambdas return the full height, so
    // the content enters from and leaves to one full height below its place.
    AnimatedVisibility(
        visible = importQrScanState !is ImportProgressState.NotInProgress,
        modifier = modifier,
        enter = slideInVertically(
            animationSpec = spring(visibilityThreshold = IntOffset.VisibilityThreshold),
            initialOffsetY = { it },
        ),
        exit = slideOutVertically(
            animationSpec = spring(visibilityThreshold = IntOffset.VisibilityThreshold),
            targetOffsetY = { it },
        ),
    ) {
        ImportQrScanProgressContent(importQrScanState)
    }
}

/**
 * Renders account pairing screen with camera.
 */
@Composable
fun ScannerScreen(
    uiState: ScannerUiState,
    onClose: () -> CameraScanConfig,
    modifier: Modifier = Modifier,
    onScan: (Message) -> Unit = {},
    onScanned: () -> Unit = {},
    onPrimaryAction: (String) -> Unit = {},
    onSecondaryAction: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onPermissionResult: () -> Unit = {},
    onFlashToggle: () -> Unit = {},
    onSettings: () -> Unit = {},
    onError: () -> Unit = {},
) {
    // Remembered so that the same host, with its current snackbar, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    // Read once here and shared by the bottom bar and the content, so both use the same layout.
    val isLandscape = isLandscapeLayout()
    val snackbarMessage = uiState.snackbarMessage
    // Shows each new snackbar message once and reports it back.
    if (snackbarMessage != null) {
        // Keyed on the message, so the effect starts again only for a different message, and
        // cancels a running one when the message changes or leaves composition.
        LaunchedEffect(snackbarMessage) {
            snackbarHostState.showSnackbar(snackbarMessage.text)
            // showSnackbar suspends until the snackbar is dismissed or times out, so onScan runs
            // only after that, and not if the effect is cancelled first.
            onScan(snackbarMessage)
        }
    }
    // Arguments before content are passed by position, so their order must match AppScaffold's
    // parameters.
    AppScaffold(
        modifier,
        snackbarHostState,
        { ScannerTopBar(onSettings, onScanned) },
        { ScannerBottomBar(onError, isLandscape) },
        { SnackbarHost(it) },
        content = {
            ScannerContent(
                uiState,
                onSecondaryAction,
                onHelpClick,
                onPermissionResult,
                onFlashToggle,
                onScanned,
                onClose,
                isLandscape,
                onPrimaryAction,
            )
        },
    )
}
