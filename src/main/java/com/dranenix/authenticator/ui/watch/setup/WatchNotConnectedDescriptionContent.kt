/*
 * Supplies the watch-not-connected description inside the MessageScope from
 * WatchNotConnectedComposables.descriptionContent. apply runs the block with the scope as
 * receiver, as with does in the sibling files, and the scope it returns is discarded.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.runtime.Composable
import com.dranenix.authenticator.R
import app.ui.message.MessageContent
import app.ui.message.MessageScope
import androidx.compose.ui.res.stringResource

object WatchNotConnectedDescriptionContent {
    @Composable
    fun Content(scope: MessageScope) {
        scope.apply {
            MessageContent(
                message = stringResource(R.string.android_wear_watch_not_connected_description),
                testTag = "watch_not_connected_description_text"
            )
        }
    }
}
