/*
 * Chooses what the scanner area shows from the permission handler's state: a live camera preview
 * once access is granted, otherwise the fallback content, plus a dialog after a denial that asks
 * for one. CameraScannerScreen creates the CameraBinder lazily and hands it to CameraXView, which
 * owns a PreviewView and binds or unbinds the scanner as state.isScanning changes. The scanner is
 * closed through CameraDisposable when CameraXView leaves composition.
 */
package app.scanner.camera

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import app.callbacks.CameraBinder
import app.permission.CollectRequestPermissionEvents
import app.permission.PermissionHandler
import app.permission.PermissionHandler.PermissionState
import app.ui.compose.AlertDialogs.AlertDialog
import androidx.compose.material.Text
import com.dranenix.authenticator.R

/**
 * Shows the camera scanner or the fallback content depending on the current permission state:
 * - GrantedState: the camera preview
 * - DeniedState: the fallback content and, if needed, the permission dialog
 */
@Composable
fun CameraScannerScreen(
    cameraScanner: () -> CameraBinder,
    onBarcodeScanned: (Barcode) -> Unit,
    modifier: Modifier,
    state: CameraScannerState,
    permissionHandler: PermissionHandler,
    content: @Composable () -> Unit = { CameraScannerBackground(modifier = modifier) }
) {
    // In previews only the fallback is drawn, so no permission events are collected and no camera
    // is created.
    if (LocalInspectionMode.current) {
        content()
        return
    }

    // Collect permission request events.
    CollectRequestPermissionEvents(permissionHandler)

    // NotInitialized and Denied both show the fallback content, so the preview appears only after
    // a grant.
    when (val permissionState = permissionHandler.state.value) {
        is PermissionState.Granted -> {
            // Runs once while this branch stays composed; after the permission is lost and granted
            // again, a new binder is made, because the old one was closed on disposal.
            val scanner = remember { cameraScanner() }
            CameraXView(
                scanner = scanner,
                modifier = modifier,
                enabled = state.isScanning,
                onBarcodeScanned = onBarcodeScanned
            )
        }

        is PermissionState.Denied -> {
            content()
            if (permissionState.showDeniedDialog) {
                val context = LocalContext.current
                // Use remember for lambda functions
                // Asking again goes through reset, which requests even after a denial; cancelling
                // tells the host through the canceled callback.
                val onPrimaryClick = remember(permissionHandler) {
                    permissionHandler::reset
                }
                val onSecondaryClick = remember(permissionHandler) {
                    { permissionHandler.cancel(true) }
                }
                // Opens this app's page in system settings, where the user can grant the camera
                // permission manually; the data URI is built from "package" and this app's package
                // name.
                val onDismiss = remember(context) {
                    {
                        context.startActivity(
                            Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = Uri.fromParts("package", context.packageName, null)
                            }
                        )
                    }
                }
                CameraScannerPanel(
                    showRationale = permissionState.shouldShowRationale,
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                    onDismiss = onDismiss,
                    modifier = modifier,
                )
            }
        }

        is PermissionState.NotInitialized -> {
            content()
        }
    }
}

/**
 * Shows a PreviewView and binds the scanner to it while [enabled] is true.
 */
@Composable
fun CameraXView(
    enabled: Boolean,
    scanner: CameraBinder,
    onBarcodeScanned: (Barcode) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on context, so the AndroidView factory returns the same view that the scanner binds to
    // across recompositions.
    val previewView = remember(context) { PreviewView(context) }
    // Adds view to Compose
    AndroidView(
        modifier = modifier,
        factory = { previewView }
    )
    // Binds or unbinds the scanner to the PreviewView whenever enabled changes
    LaunchedEffect(enabled) {
        // The effect restarts only when enabled changes, so the onBarcodeScanned and
        // lifecycleOwner captured here stay in use until the next toggle.
        if (enabled) {
            scanner.bind(
                context = context,
                view = previewView,
                lifecycleOwner = lifecycleOwner,
                onScan = onBarcodeScanned
            )
        } else {
            // Unbinding keeps the binder for reuse; it is closed only on disposal below.
            scanner.unbind()
        }
    }
    // Keyed on scanner: a new binder disposes the old one, and leaving composition closes the
    // current one.
    DisposableEffect(scanner) {
        CameraDisposable(scanner)
    }
}

@Composable
private fun CameraScannerPanel(
    showRationale: Boolean,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier
) {
    val title = if (showRationale) {
        stringResource(id = R.string.title_camera_permission_rationale)
    } else {
        stringResource(id = R.string.title_camera_permission_denied)
    }
    // With a rationale, confirm asks again through onPrimaryClick; otherwise it runs onDismiss,
    // which CameraScannerScreen uses to open app settings.
    val primaryLabel = if (showRationale) {
        onPrimaryClick
    } else {
        onDismiss
    }
    val primaryLabelText = stringResource(id = R.string.settings)
    // Back press and outside taps are turned off, so onDismissRequest is left empty.
    val properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    AlertDialog(
        onDismissRequest = { },
        confirmButtonText = primaryLabelText,
        onConfirmButtonClick = primaryLabel,
        modifier = modifier,
        dismissButtonText = stringResource(id = android.R.string.cancel),
        onDismissButtonClick = onSecondaryClick,
        title = { Text(title) },
        text = CameraScannerComposables.cameraBody,
        properties = properties,
    )
}
/**
 * A plain background shown instead of the camera preview.
 */
@Composable
private fun CameraScannerBackground(modifier: Modifier) {
    // Fills the modifier's area with solid black.
    Box(
        modifier
            .background(color = Color.Black, shape = RectangleShape)
    )
}
