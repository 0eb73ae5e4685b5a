/*
 * Supplies the description text for the case where the watch app is not installed. It runs in the
 * MessageScope handed over by WatchAppNotInstalledComposables.descriptionContent, with the scope
 * as receiver for MessageContent. The test tag identifies the text for UI tests.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable
import com.dranenix.authenticator.R
import app.ui.message.MessageContent
import app.ui.message.MessageScope
import androidx.compose.ui.res.stringResource

object AppNotInstalledDescriptionContent {
    @Composable
    fun Content(scope: MessageScope) {
        with(scope) {
            MessageContent(
                message = stringResource(R.string.android_wear_not_installed_description),
                testTag = "watch_app_not_installed_description_text"
            )
        }
    }
}
