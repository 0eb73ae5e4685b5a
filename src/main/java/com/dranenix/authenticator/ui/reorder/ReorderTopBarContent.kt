/*
 * Supplies the top bar's trailing row with a single done button that calls the view model's
 * onDone.
 */
package com.dranenix.authenticator.ui.reorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class ReorderTopBarContent(private val fragment: ReorderFragment) {
    // Actions shown at the end of the LpaTopAppBar
    @Composable
    fun RowScope.Actions() {
        val model = fragment.viewModel
        // The test tag lets UI tests find the done button by the name done_action.
        TextButton(
            onClick = model::onDone,
            modifier = Modifier.testTag("done_action"),
        ) { ReorderComposables.doneIconComposable() }
    }
}
