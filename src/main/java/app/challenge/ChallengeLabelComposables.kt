/*
 * Provides two composable lambdas that draw the primary and secondary alert password label strings
 * as Text. Each goes through a private object's invoke operator, so the call reads like a
 * composable function.
 */
package app.challenge

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object ChallengeLabelComposables {
    val primaryLabel: @Composable () -> Unit = { ChallengeLabelPrimary() }
    val secondaryLabel: @Composable () -> Unit = { ChallengeLabelSecondary() }

    private object ChallengeLabelPrimary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_password_label_primary))
        }
    }

    private object ChallengeLabelSecondary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_password_label_secondary))
        }
    }
}
