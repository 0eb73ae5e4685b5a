/*
 * Tells the scanner view whether the camera should be bound and scanning.
 */
package app.scanner.camera

data class CameraScannerState (
    val isScanning: Boolean
)
