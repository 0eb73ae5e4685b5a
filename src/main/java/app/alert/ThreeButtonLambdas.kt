package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * showAcceptDialog uses these as its title and body text, not as buttons.
 */
object ThreeButtonLambdas {
    val thirdButton: @Composable () -> Unit = {
        Text(text = stringResource(2131952017))
    }
    val fourthButton: @Composable () -> Unit = {
        Text(text = stringResource(2131952015))
    }
}
