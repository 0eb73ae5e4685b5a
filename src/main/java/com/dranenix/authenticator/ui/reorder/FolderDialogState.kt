/*
 * States for the one dialog the reorder screen shows, from a loading indicator to confirmations
 * for creating, deleting and discarding folders.
 */
package com.dranenix.authenticator.ui.reorder

sealed interface FolderDialogState {
    data object Loading : FolderDialogState
    data object DiscardFolderChanges : FolderDialogState
    data class DeleteFolder(
        val folderId: Int
    ) : FolderDialogState
    data class CreateNewFolder(
        val text: String = "",
        val hasError: Boolean = false,
        val createFolderEnabled: Boolean = false
    ) : FolderDialogState
    data class FolderAlreadyExists(
        val folderName: String
    ) : FolderDialogState
}
