package com.dranenix.authenticator.ui.reorder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import buttons.LpaButton

class ReorderTopBarContent(private val fragment: ReorderFragment) {
    // Actions shown at the end of the LpaTopAppBar
    @Composable
    fun RowScope.Actions() {
        val model = fragment.viewModel
        // Text-only Done button. UI tests find it by its test tag, so keep the tag unchanged.
        LpaButton(
            onClick = model::onDone,
            icon = null,
            testTag = "done_action",
            content = ReorderComposables.doneContent,
        )
    }
}
