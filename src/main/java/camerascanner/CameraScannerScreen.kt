package camerascanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.permission.PermissionHandler
import app.scanner.camera.CameraScannerState
import camera.CameraScanConfig
import app.scanner.camera.CameraScannerScreen as CameraBarcodeScannerScreen

/**
 * The camera scanner (app.scanner.camera.CameraScannerScreen) handing on the text of each code it
 * reads; [title], when given, is drawn while the camera is not shown.
 */
@Composable
fun CameraScannerScreen(
    cameraProvider: () -> CameraScanConfig,
    onScanned: (String) -> Unit,
    modifier: Modifier,
    cameraScannerState: CameraScannerState,
    androidCameraPermissionHandler: PermissionHandler,
    title: (@Composable () -> Unit)?,
) {
    val onBarcodeScanned = com.dranenix.authenticator.ui.pairing.scanner.ScanResultLambda(0, onScanned)
    if (title == null) {
        CameraBarcodeScannerScreen(cameraProvider, { onBarcodeScanned(it) }, modifier, cameraScannerState, androidCameraPermissionHandler)
    } else {
        CameraBarcodeScannerScreen(cameraProvider, { onBarcodeScanned(it) }, modifier, cameraScannerState, androidCameraPermissionHandler, title)
    }
}
