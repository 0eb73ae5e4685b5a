/*
 * Thin composable adapters around the QR scanner screen's parts. Each adapter except ScannerTopBar
 * forwards its arguments unchanged, in the same order, to another composable, so callers can use
 * these names and parameter lists. Several targets return a content function instead of drawing
 * directly, and the adapter invokes it with the receiver it needs. That is the app bar's actions
 * scope for help, no argument for the bottom bar, an empty PaddingValues for the screen content,
 * and the AnimatedVisibilityScope for the progress banner. ScannerContent therefore applies no
 * padding of its own.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import app.ui2.Message
import camera.CameraScanConfig
import com.dranenix.authenticator.R

/** ScannerScreen under the name and parameter names that the fragment's content calls. */
@Composable
internal fun render(
    state: ScannerUiState, videoView: () -> CameraScanConfig, modifier: Modifier, onDismissMessage: (Message) -> Unit,
    onBackClick: () -> Unit, onQrCodeScanned: (String) -> Unit, onDismissHintDialog: () -> Unit, onDismissErrorDialog: () -> Unit,
    onDismissClearBatchesAndContinueDialog: () -> Unit, onDismissStopMultipleQrImportDialog: () -> Unit,
    onHelpQrScannerClick: () -> Unit, onHelpLoginQrClick: () -> Unit,
) = ScannerScreen(
    state, videoView, modifier, onDismissMessage, onBackClick, onQrCodeScanned, onDismissHintDialog, onDismissErrorDialog,
    onDismissClearBatchesAndContinueDialog, onDismissStopMultipleQrImportDialog, onHelpQrScannerClick, onHelpLoginQrClick,
)

/** The scanner's top bar, dark over the camera: close, the title and the help action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScannerTopBar(onHelpClick: () -> Unit, onCloseClick: () -> Unit) {
    // Theme colours are read once; the inverted surface and text colours keep the bar dark over
    // the camera.
    val colors = LocalAppColors.current
    // The close icon is tagged "navigate_back" and uses the pairing back string as its
    // accessibility description. The help action is drawn by HelpTopAppBarContent, invoked with
    // the actions row scope.
    TopAppBar(
        title = { Text(stringResource(R.string.scanner_title)) },
        navigationIcon = {
            IconButton(onClick = onCloseClick, Modifier.testTag("navigate_back")) { Icon(Icons.Filled.Close, stringResource(R.string.pairing_back)) }
        },
        actions = { HelpTopAppBarContent(onHelpClick)(this) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.surface.inverted,
            titleContentColor = colors.text.inverted,
            navigationIconContentColor = colors.text.inverted,
        ),
    )
}

/** The can't-scan button under the camera (CantScanButtonContent); large in landscape. */
@Composable
internal fun ScannerBottomBar(onCantScanClick: () -> Unit, isLandscape: Boolean) = CantScanButtonContent(onCantScanClick, isLandscape)()

/** The camera, the batch progress and the scanner's dialogs (ScannerScreenContent). */
@Composable
internal fun ScannerContent(
    uiState: ScannerUiState, onRetry: () -> Unit, onEmptyAction: () -> Unit, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit,
    onHelpClick: () -> Unit, cameraProvider: () -> CameraScanConfig, isCompact: Boolean, onScanned: (String) -> Unit,
) = ScannerScreenContent(uiState, onRetry, onEmptyAction, onPrimaryAction, onSecondaryAction, onHelpClick, cameraProvider, isCompact, onScanned)(PaddingValues())

/** The batch progress banner while it is shown (MultiQrImportProgressContent). */
@Composable
internal fun AnimatedVisibilityScope.ImportQrScanProgressContent(importQrScanState: ImportProgressState) =
    MultiQrImportProgressContent(importQrScanState)(this)

/** The batch progress (ImportQrScanProgress), under the name the camera content calls. */
@Composable
internal fun ScanProgressOverlay(importQrScanState: ImportProgressState, modifier: Modifier) = ImportQrScanProgress(importQrScanState, modifier)
