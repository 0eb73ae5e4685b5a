/*
 * Lays out the not-connected screen from the message chain in
 * WatchNotConnectedComposables.contentLayout, with the caller's padding. Unlike the other setup
 * screens, it passes no button argument.
 */
package com.dranenix.authenticator.ui.watch.setup

import actionable.ActionableContentLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import arrangement.ContentArrangement
import screen.useCenteredLayout

@Composable
fun WatchNotConnectedScreen(
    padding: PaddingValues = PaddingValues(0.dp)
) {
    ActionableContentLayout(
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = if (useCenteredLayout()) ContentArrangement.Center else ContentArrangement.SpaceBetween,
        content = WatchNotConnectedComposables.contentLayout
    )
}
