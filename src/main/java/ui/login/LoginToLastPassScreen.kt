/*
 * Login sheet: an AnimatedSheet whose action buttons hand both click callbacks to
 * ActionButtonsLambda and whose message area is LoginButtonContent. The caller's modifier goes
 * straight to the sheet.
 */
package ui.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alert.ActionButtonsLambda
import sheet.AnimatedSheet

@Composable
fun showLoginScreen(
    onLoginToLastPassClicked: () -> Unit,
    onCreateAccountClicked: () -> Unit,
    modifier: Modifier,
) {
    AnimatedSheet(
        modifier = modifier,
        actionButtonSlot = {
            ActionButtonsLambda(
                onLoginToLastPassClicked = onLoginToLastPassClicked,
                onCreateAccountClicked = onCreateAccountClicked,
            )
        },
        messageContentSlot = LoginButtonContent,
    )
}
