/*
 * Slot entry that shows WatchNotConnectedScreen without forwarding the given PaddingValues, so the
 * padding stays zero.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object WatchNotConnectedBodyContent {
    @Composable
    fun Content(it: PaddingValues) {
        WatchNotConnectedScreen()
    }
}
