/*
 * Builds the all-set message body by passing MessageScaffold 16dp padding, the check icon, the
 * all-set title and WatchSetupComposables.descriptionContent as its description.
 * WatchSetupComposables.contentLayout is the entry that calls it, and AllSetScreen uses that entry
 * as its content.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import message.MessageScaffold
import resources.stringResource

object AllSetIconContent {
    @Composable
    fun Content() {
        MessageScaffold(
            modifier = Modifier.padding(16.dp),
            icon = R.drawable.ic_check_wear_40,
            title = stringResource(R.string.android_wear_all_set_title),
            description = WatchSetupComposables.descriptionContent
        )
    }
}
