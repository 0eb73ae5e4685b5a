/*
 * Holds the two composable text blocks used by ImportErrorDialogIfPassword, the first as its title
 * and the second as its body. Each renders one string resource and keeps no state.
 */
package actions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object ImportHintTexts {
    object ImportHintTextFirst {
        val Content = @Composable {
            Text(stringResource(R.string.ga_password_hint))
        }
    }

    object ImportHintTextSecond {
        val Content = @Composable {
            Text(stringResource(R.string.unable_to_detect_file_in_google_authenticator))
        }
    }
}
