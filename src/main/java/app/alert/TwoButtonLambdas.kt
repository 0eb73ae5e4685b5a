package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * showRetryDialog uses these as its title and body text, not as buttons.
 */
object TwoButtonLambdas {
    val firstButton: @Composable () -> Unit = {
        Text(text = stringResource(2131952138))
    }
    val secondButton: @Composable () -> Unit = {
        Text(text = stringResource(2131952139))
    }
}
