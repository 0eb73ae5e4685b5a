package app.scanner.camera

import androidx.compose.runtime.DisposableEffectResult
import app.callbacks.CameraBinder

/**
 * Implementation of DisposableEffectResult that closes the camera scanner.
 */
internal class CameraDisposable(private val scanner: CameraBinder) : DisposableEffectResult {
    /**
     * Called when the owning effect leaves composition or its key changes.
     */
    override fun dispose() {
        scanner.close()
    }
}
