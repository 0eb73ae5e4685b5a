/*
 * Exposes one composable lambda that draws the confirmation dialog subtitle string as Text. The
 * lambda is created once and reused on every access.
 */
package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AlertSubtitleComposable {
    val subtitleText: @Composable () -> Unit = { AlertSubtitleText() }

    private object AlertSubtitleText {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_confirmation_dialog_subtitle))
        }
    }
}
