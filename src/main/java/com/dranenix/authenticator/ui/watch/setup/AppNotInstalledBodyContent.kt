/*
 * Slot entry that shows AppNotInstalledScreen with its zero padding default and an empty lambda
 * for each button's click.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object AppNotInstalledBodyContent {
    @Composable
    fun Content(it: PaddingValues) {
        AppNotInstalledScreen(
            onStartHereOnPhoneClick = {},
            onInstallDirectlyToWatchClick = {}
        )
    }
}
