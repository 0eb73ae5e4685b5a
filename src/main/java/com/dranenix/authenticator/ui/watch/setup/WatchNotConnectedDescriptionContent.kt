package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.dranenix.authenticator.R
import message.MessageContent
import app.ui.message.MessageScope
import resources.stringResource

object WatchNotConnectedDescriptionContent {
    @Composable
    fun Content(scope: MessageScope) {
        // apply makes the scope the receiver for MessageContent. Its returned scope is discarded.
        scope.apply {
            MessageContent(
                text = stringResource(R.string.android_wear_watch_not_connected_description),
                textAlign = TextAlign.Start,
                testTag = "watch_not_connected_description_text"
            )
        }
    }
}
