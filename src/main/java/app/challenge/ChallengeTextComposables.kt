/*
 * Provides two composable lambdas that draw the primary and secondary password dialog info
 * strings. Each is a val on the object, so every access returns the same instance, and its
 * resource is resolved when the lambda composes.
 */
package app.challenge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object ChallengeTextComposables {
    val primaryText: @Composable () -> Unit = { ChallengeTextPrimary() }
    val secondaryText: @Composable () -> Unit = { ChallengeTextSecondary() }

    private object ChallengeTextPrimary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_password_dialog_info_primary))
        }
    }

    private object ChallengeTextSecondary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_password_dialog_info_secondary))
        }
    }
}
