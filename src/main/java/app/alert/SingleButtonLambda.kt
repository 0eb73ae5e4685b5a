package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

object SingleButtonLambda {
    /**
     * Shows the same string resource as AlertButtons.textButton.
     */
    val singleButton: @Composable () -> Unit = {
        Text(text = stringResource(2131951651))
    }
}
