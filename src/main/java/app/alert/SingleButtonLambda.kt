/*
 * Provides one composable slot that renders the account-already-exists message, the same string
 * AlertButtons.textButton shows.
 */
package app.alert

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

object SingleButtonLambda {
    val singleButton: @Composable () -> Unit = {
        Text(text = stringResource(R.string.pairing_account_already_exists))
    }
}
