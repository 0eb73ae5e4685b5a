/*
 * Exposes one composable lambda that draws the device verification dialog body string as Text,
 * looking the resource up each time it composes.
 */
package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AlertBodyComposable {
    val bodyText: @Composable () -> Unit = { AlertBodyText() }

    private object AlertBodyText {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_verification_dialog_body))
        }
    }
}
