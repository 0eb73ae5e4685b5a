/*
 * Builds the not-connected message body by passing MessageScaffold 16dp padding, the no-connection
 * icon, the not-connected title and WatchNotConnectedComposables.descriptionContent for the text.
 * WatchNotConnectedComposables.contentLayout is the entry that calls it.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import message.MessageScaffold
import resources.stringResource

object WatchNotConnectedIconContent {
    @Composable
    fun Content() {
        MessageScaffold(
            modifier = Modifier.padding(16.dp),
            icon = R.drawable.ic_no_connection_wear_40,
            title = stringResource(R.string.android_wear_watch_not_connected_title),
            description = WatchNotConnectedComposables.descriptionContent
        )
    }
}
