/*
 * Supplies the accept dialog's text slots: showAcceptDialog passes thirdButton as its title and
 * fourthButton as its message.
 */
package app.alert

import com.dranenix.authenticator.R
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

object ThreeButtonLambdas {
    val thirdButton: @Composable () -> Unit = {
        Text(text = stringResource(R.string.accept_dialog_title))
    }
    val fourthButton: @Composable () -> Unit = {
        Text(text = stringResource(R.string.accept_dialog_message))
    }
}
