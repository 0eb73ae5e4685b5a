package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.dranenix.authenticator.R
import message.MessageContent
import app.ui.message.MessageScope
import resources.stringResource

object AppNotInstalledDescriptionContent {
    @Composable
    fun Content(scope: MessageScope) {
        with(scope) {
            // Text is start-aligned, and the test tag identifies this text in UI tests, so keep it
            // unchanged.
            MessageContent(
                text = stringResource(R.string.android_wear_not_installed_description),
                textAlign = TextAlign.Start,
                testTag = "watch_app_not_installed_description_text"
            )
        }
    }
}
