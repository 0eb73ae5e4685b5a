package com.dranenix.authenticator.ui.startup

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
    // There is no title. The icon's content description and the body text carry the message.
    MessageScaffold(
        modifier = Modifier.padding(16.dp),
        title = null,
        icon = 2131231033,
        contentDescription = stringResource(id = 2131952427),
        content = {
            WelcomeMessageContent(
                showBottomSpacer = showBottomSpacer
            )
        }
    )
}
