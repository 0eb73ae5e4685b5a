/*
 * Holds two stateless composable text blocks about an invalid password and trying a different one.
 * Each renders a single string resource.
 */
package actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object ImportRetryTexts {
    object ImportRetryTextFirst {
        val Content = @Composable {
            Text(stringResource(R.string.invalid_ga_password))
        }
    }

    object ImportRetryTextSecond {
        val Content = @Composable {
            Text(stringResource(R.string.try_again_with_different_password_label))
        }
    }
}
