/*
 * Gives two composable lambdas for the device info dialog hints. Calling one runs its private
 * object's invoke operator, which resolves the hint string resource during composition and draws
 * it with a single Text.
 */
package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AlertHintComposables {
    val primaryHint: @Composable () -> Unit = { AlertHintPrimary() }
    val secondaryHint: @Composable () -> Unit = { AlertHintSecondary() }

    private object AlertHintPrimary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_info_dialog_hint_primary))
        }
    }

    private object AlertHintSecondary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_info_dialog_hint_secondary))
        }
    }
}
