/*
 * Holds the composable title and message content that the retry dialog passes in, showing the ok
 * and retry-message strings.
 */
package app.alertdialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object DialogLabels {
    val title: @Composable () -> Unit = {
        Text(stringResource(R.string.ok))
    }
    val message: @Composable () -> Unit = {
        Text(stringResource(R.string.retry_message))
    }
}
