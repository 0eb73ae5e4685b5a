/*
 * Top-bar navigation control: an outlined button tagged "navigate_back" that shows
 * LoginBackIconContent.
 */
package ui.login

import androidx.compose.runtime.Composable
import buttons.OutlinedButton

val LoginBackButtonContent: @Composable () -> Unit = {
    OutlinedButton(
        onClick = {},
        tag = "navigate_back",
        content = LoginBackIconContent,
    )
}
