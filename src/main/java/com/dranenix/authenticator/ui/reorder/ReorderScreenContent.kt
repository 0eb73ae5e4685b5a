/*
 * Draws the reorder screen's top app bar, padded for the status bar, with the shared title. The
 * back icon runs DisableEditModeAction for the fragment. The trailing actions come from
 * ReorderTopBarContent, called in the bar's row scope.
 */
package com.dranenix.authenticator.ui.reorder

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import app.search.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

class ReorderScreenContent(private val fragment: ReorderFragment) {
    @Composable
    fun Content() {
        // Created on each composition. It holds only the fragment, so nothing is lost when it is
        // rebuilt.
        val topBarContent = ReorderTopBarContent(fragment)
        TopAppBar(
            title = ReorderComposables.titleComposable,
            windowInsets = WindowInsets.statusBars,
            modifier = Modifier,
            // Up leaves the screen, asking first when there are unsaved changes.
            navigationIcon = {
                IconButton(onClick = { DisableEditModeAction(fragment)() }) {
                    // The close string is the icon's content description for accessibility
                    // services.
                    Icon(Icons.Filled.ArrowBack, stringResource(R.string.button_close))
                }
            },
            actions = { with(topBarContent) { Actions() } },
        )
    }
}
