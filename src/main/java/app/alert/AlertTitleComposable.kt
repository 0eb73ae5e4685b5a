/*
 * Exposes one composable lambda that draws the device verification dialog title string resource as
 * Text, looked up during composition.
 */
package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AlertTitleComposable {
    val titleText: @Composable () -> Unit = { AlertTitleText() }

    private object AlertTitleText {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_verification_dialog_title))
        }
    }
}
