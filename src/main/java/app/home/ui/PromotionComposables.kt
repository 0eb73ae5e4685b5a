/*
 * Holds two shared composable lambdas that render the biometrics prompt's title and message text.
 * EnableDisablePrompt hands them to its dialog. As vals, the same instances are reused on every
 * composition.
 */
package app.home.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object PromotionComposables {
    val titleContent: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.android_enable_biometrics_prompt_title),
            )
        }

    val bodyContent: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.android_enable_biometrics_prompt_message),
            )
        }
}
