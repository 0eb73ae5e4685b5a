/*
 * Top-bar title: plain text from the login_title string resource.
 */
package ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val LoginSubtitleContent: @Composable () -> Unit = {
    Text(stringResource(R.string.login_title))
}
