/*
 * Holds the composable pieces of the notification screen. buttonContent draws a full-size, padded
 * message scaffold with a bell image and the allow title. It passes scaffoldContent in as that
 * scaffold's body, which stacks two description paragraphs.
 */
package com.dranenix.authenticator.ui.notification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import message.MessageContentDefaults
import message.MessageScaffold
import app.ui.message.MessageScope

object NotificationComposables {

    /**
     * Needs a MessageScope receiver, so it can only run where one is in scope; the test tags let
     * tests find each paragraph.
     */
    val scaffoldContent: @Composable MessageScope.() -> Unit = {
        MessageContentDefaults(
            text = stringResource(R.string.notifications_redirect_para_1_prologue),
            testTag = "enable_notifications_description_1_text"
        )
        Spacer(Modifier.height(12.dp))
        MessageContentDefaults(
            text = stringResource(R.string.notifications_redirect_para_2),
            testTag = "enable_notifications_description_2_text"
        )
    }

    /**
     * The 16 dp padding applies on every side, and the two null arguments are passed to
     * MessageScaffold by position.
     */
    val buttonContent: @Composable () -> Unit = {
        MessageScaffold(
            Modifier.fillMaxSize().padding(16.dp),
            null,
            null,
            R.drawable.img_bell_ironic,
            stringResource(R.string.allow_push_approvals),
            scaffoldContent,
        )
    }
}
