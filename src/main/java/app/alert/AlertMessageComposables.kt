/*
 * Defines the primary and secondary device info messages as composable lambdas. AlertDialog passes
 * the primary as its message slot and the secondary as its content slot. Each resolves its string
 * resource inside composition and draws it as Text.
 */
package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AlertMessageComposables {
    val primaryMessage: @Composable () -> Unit = { AlertMessagePrimary() }
    val secondaryMessage: @Composable () -> Unit = { AlertMessageSecondary() }

    private object AlertMessagePrimary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_info_dialog_message_primary))
        }
    }

    private object AlertMessageSecondary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_info_dialog_message_secondary))
        }
    }
}
