/*
 * Wraps the welcome text in a message layout with 16dp padding, the welcome icon and no title. The
 * icon's description comes from a string resource. The spacer choice is passed through unchanged.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.message.MessageScaffold

@Composable
fun WelcomeMessage(
    showBottomSpacer: Boolean
) {
    MessageScaffold(
        modifier = Modifier.padding(16.dp),
        title = null,
        icon = R.drawable.ic_welcome_48,
        contentDescription = stringResource(id = R.string.welcome_icon_content_description),
        content = {
            WelcomeMessageContent(
                showBottomSpacer = showBottomSpacer
            )
        }
    )
}
