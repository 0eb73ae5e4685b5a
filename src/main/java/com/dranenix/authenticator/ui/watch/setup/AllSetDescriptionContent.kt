package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.dranenix.authenticator.R
import message.MessageContent
import app.ui.message.MessageScope
import resources.stringResource

object AllSetDescriptionContent {
    @Composable
    fun Content(scope: MessageScope) {
        // MessageContent needs a MessageScope receiver, so the passed scope is brought into scope
        // here.
        with(scope) {
            // Text is start-aligned, and UI tests find it by this tag, so keep the tag unchanged.
            MessageContent(
                text = stringResource(R.string.android_wear_all_set_description),
                textAlign = TextAlign.Start,
                testTag = "watch_all_set_description_text"
            )
        }
    }
}
