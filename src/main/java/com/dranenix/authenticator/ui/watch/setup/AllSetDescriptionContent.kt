/*
 * Supplies the all-set description text, run inside the MessageScope handed over by
 * WatchSetupComposables.descriptionContent. The with block makes that scope the receiver for the
 * MessageContent call. The test tag lets UI tests find the text.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable
import com.dranenix.authenticator.R
import app.ui.message.MessageContent
import app.ui.message.MessageScope
import androidx.compose.ui.res.stringResource

object AllSetDescriptionContent {
    @Composable
    fun Content(scope: MessageScope) {
        with(scope) {
            MessageContent(
                message = stringResource(R.string.android_wear_all_set_description),
                testTag = "watch_all_set_description_text"
            )
        }
    }
}
