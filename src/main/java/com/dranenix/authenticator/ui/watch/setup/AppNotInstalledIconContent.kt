/*
 * Builds the not-installed message body by passing MessageScaffold 16dp padding, the warning icon,
 * the not-installed title and WatchAppNotInstalledComposables.descriptionContent, which leads to
 * AppNotInstalledDescriptionContent. WatchAppNotInstalledComposables.contentLayout is the entry
 * that calls it.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import message.MessageScaffold
import resources.stringResource

object AppNotInstalledIconContent {
    @Composable
    fun Content() {
        MessageScaffold(
            modifier = Modifier.padding(16.dp),
            icon = R.drawable.ic_warning_wear_40,
            title = stringResource(R.string.android_wear_not_installed_title),
            description = WatchAppNotInstalledComposables.descriptionContent
        )
    }
}
