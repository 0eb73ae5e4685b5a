/*
 * Holds the camera permission dialog's texts as composable lambdas; each lambda calls a private
 * object whose invoke operator draws one string resource in a Text.
 */
package app.scanner.camera

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object CameraScannerComposables {

    private object CameraScannerTitleText {
        @Composable
        operator fun invoke() = Text(
            text = stringResource(id = R.string.CDCameraPermissionDescription)
        )
    }

    private object CameraScannerBodyText {
        @Composable
        operator fun invoke() = Text(
            text = stringResource(id = R.string.BodyCameraPermissionDescription)
        )
    }

    /**
     * Kept as values so a dialog can take them directly as its title or text slot.
     */
    val cameraTitle: @Composable () -> Unit = { CameraScannerTitleText() }
    val cameraBody: @Composable () -> Unit = { CameraScannerBodyText() }

}
