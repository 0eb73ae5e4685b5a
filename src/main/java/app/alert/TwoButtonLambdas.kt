/*
 * Supplies the retry dialog's text slots: showRetryDialog passes firstButton as its title and
 * secondButton as its body.
 */
package app.alert

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

object TwoButtonLambdas {
    val firstButton: @Composable () -> Unit = {
        Text(text = stringResource(R.string.two_button_dialog_title))
    }
    val secondButton: @Composable () -> Unit = {
        Text(text = stringResource(R.string.two_button_dialog_body))
    }
}
