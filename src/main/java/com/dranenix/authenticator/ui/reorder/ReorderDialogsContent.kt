/*
 * Builds the reorder actions header from the fragment's view model. The sort action is a bound
 * reference to the view model's sort-dialog method. The create-folder action calls
 * showCreateFolderDialog with false through a function object.
 */
package com.dranenix.authenticator.ui.reorder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.reorder.ui.ReorderActionsHeader

class ReorderDialogsContent(private val fragment: ReorderFragment) {
    @Composable
    fun Content() {
        val modifier = Modifier.fillMaxWidth()
        val viewModel = fragment.viewModel
        val sortDialog = viewModel::showSortDialog
        val createFolderViewModel = fragment.viewModel
        // Keyed on the view model, so recompositions reuse the same function object until the view
        // model instance changes.
        val hideCreateFolderDialog = remember(createFolderViewModel) {
            HideCreateFolderFunction(createFolderViewModel)
        }
        ReorderActionsHeader(
            onSortAccountsClick = sortDialog,
            onCreateFolderClick = hideCreateFolderDialog,
            modifier = modifier,
        )
    }
}
