/*
 * Supplies two composable lambdas for the device verification dialog captions. Each property is
 * built once, when the object is first used. When invoked, it composes a Text whose string is
 * looked up from resources during composition, so it follows configuration changes.
 */
package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AlertCaptionComposables {
    val primaryCaption: @Composable () -> Unit = { AlertCaptionPrimary() }
    val secondaryCaption: @Composable () -> Unit = { AlertCaptionSecondary() }

    private object AlertCaptionPrimary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_verification_dialog_caption_primary))
        }
    }

    private object AlertCaptionSecondary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_verification_dialog_caption_secondary))
        }
    }
}
