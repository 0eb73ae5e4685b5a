/*
 * Lays out the screen shown when the watch app is missing, placing the message chain from
 * WatchAppNotInstalledComposables.contentLayout above two actions. The primary button also gets
 * icon content through WatchAppNotInstalledComposables.primaryButtonContent, while the outlined
 * button has text only. Each button forwards its click to a lambda supplied by the caller.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import actionable.ActionableContentLayout
import buttons.OutlinedButton
import buttons.PrimaryButton
import com.dranenix.authenticator.R
import resources.stringResource

/**
 * Only padding has a default, so every caller must supply both click handlers.
 */
@Composable
fun AppNotInstalledScreen(
    padding: PaddingValues = PaddingValues(0.dp),
    onStartHereOnPhoneClick: () -> Unit,
    onInstallDirectlyToWatchClick: () -> Unit
) {
    ActionableContentLayout(
        modifier = Modifier.fillMaxSize().padding(padding),
        button = {
            PrimaryButton(
                text = stringResource(R.string.android_wear_start_here_on_watch_button),
                onClick = onStartHereOnPhoneClick,
                content = WatchAppNotInstalledComposables.primaryButtonContent,
                testTag = "watch_app_not_installed_start_here_action"
            )

            OutlinedButton(
                text = stringResource(R.string.android_wear_install_to_watch_button),
                onClick = onInstallDirectlyToWatchClick,
                testTag = "watch_app_not_installed_install_to_watch_action"
            )
        },
        content = WatchAppNotInstalledComposables.contentLayout
    )
}
