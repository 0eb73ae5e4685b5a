/*
 * Slot entry that takes PaddingValues but does not forward them, so AllSetScreen keeps its
 * zero-padding default.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

object AllSetBodyContent {
    @Composable
    fun Content(it: PaddingValues) {
        AllSetScreen()
    }
}
