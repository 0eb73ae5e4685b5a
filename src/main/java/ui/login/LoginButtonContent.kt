/*
 * Message block of the login sheet: a MessageScaffold padded by 16 dp that shows the login logo,
 * the login title and LoginDescriptionContent below them. showLoginScreen passes it to
 * AnimatedSheet as the sheet's message content.
 */
package ui.login

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import message.MessageIcon
import message.MessageScaffold
import screen.isSmallScreen

internal val LoginButtonContent: @Composable () -> Unit = {
    val modifier = Modifier
        .padding(16.dp)
    MessageScaffold(
        modifier = modifier,
        iconSlot = {
            MessageIcon(
                icon = R.drawable.login_logo,
                size = if (isSmallScreen()) 80 else 64,
            )
        },
        titleText = stringResource(R.string.login_to_lastpass_title),
        descriptionSlot = LoginDescriptionContent,
    )
}
