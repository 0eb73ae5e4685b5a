/*
 * Wraps the create-folder dialog call as a no-argument function, passing false.
 */
package com.dranenix.authenticator.ui.reorder

class HideCreateFolderFunction(private val viewModel: ReorderViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showCreateFolderDialog(false)
    }
}
