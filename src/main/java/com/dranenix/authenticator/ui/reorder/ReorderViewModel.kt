/*
 * Backs the folder reorder screen: it loads the saved folders and sort option into a
 * ReorderFolderFlowList, applies create, delete, move and favorite edits through that list, and
 * exposes the result as uiState. Dialogs are driven by the single dialogState value, and one-off
 * signals go through an unbounded channel. On done, the list becomes a FolderUpdateRequest for the
 * updater and the sort option is stored in preferences. Leaving compares the screen with freshly
 * loaded data to decide whether to ask before discarding.
 */
package com.dranenix.authenticator.ui.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.folders.FoldersAndAccountsUpdater
import app.folders.SortedFoldersUseCase
import app.database.Folder
import app.folders2.AccountList
import app.folders2.FolderWithAccounts
import app.folders2.FolderUpdateRequest
import app.prefs.NpPreferences
import app.ui2.Navigator
import com.dranenix.authenticator.ui.sort.SortOption
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ReorderViewModel(
    private val navigator: Navigator,
    private val reorderRepository: FoldersAndAccountsUpdater,
    private val accountListSource: SortedFoldersUseCase,
    private val preferences: NpPreferences,
) : ViewModel() {

    /**
     * Shared state for the whole screen: init fills it, and the edit methods below change it
     * through updateFolders.
     */
    val folderState = ReorderFolderFlowList()
    /**
     * Null means no dialog; each show or dismiss method replaces this one value, so at most one
     * dialog is open at a time.
     */
    val dialogState = MutableStateFlow<FolderDialogState?>(null)
    val dialogStateFlow = dialogState.asStateFlow()

    /**
     * The upstream keeps running for 5 s after the last collector stops, so a brief UI restart
     * does not rebuild the state; before the first emission, collectors see a default
     * ReorderState.
     */
    val uiState = folderState.listItems
        .map { ReorderState(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ReorderState()
        )

    /**
     * With an unlimited buffer, trySend never fails for lack of space, and events sent while
     * nothing collects wait in the buffer; receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ReorderEvent>(
        Channel.UNLIMITED
    )
    val events = eventChannel.receiveAsFlow()

    /**
     * Checks whether the current folder order matches the saved one
     */
    private suspend fun isFolderOrderSaved(): Boolean {
        // The sort option is compared first, so a changed option reports unsaved changes without
        // reloading the folders.
        val prefsSortOption = readSortOption()

        val folderSortOption = folderState.sortOption.value

        if (prefsSortOption != folderSortOption) return false

        val flowFolders = folderState.folder
        // Reloads the saved folders in Custom order and compares them with the on-screen list by
        // equals, so any difference that comparison sees, such as a new order, counts as unsaved.
        val newFolders = loadFolders()

        return newFolders.folders == flowFolders
    }

    suspend fun saveReorder(folders: AccountList, fromOnboarding: Boolean) {
        // The request follows position order, not the order the caller passed.
        val flowItems = folders.sortedWith(NameComparator())
        // Each account takes the id of the folder it is in on screen, so moves between folders are
        // saved.
        val request = FolderUpdateRequest(
            items = ArrayList(flowItems.map { folderWithAccounts ->
                FolderUpdateRequest.Folder(
                    name = folderWithAccounts.name,
                    id = folderWithAccounts.id,
                    items = ArrayList(folderWithAccounts.items.map { account ->
                        FolderUpdateRequest.Account(
                            localId = account.localId,
                            folderId = folderWithAccounts.id,
                        )
                    })
                )
            }),
            // Onboarding only files accounts into folders; the reorder screen saves their order too.
            updateOrders = !fromOnboarding
        )
        reorderRepository.update(request)
        // The sort option picked in the sort dialog is kept with the order; Home and the
        // unsaved-changes check read it back.
        preferences.rawPreferences.edit().putInt("selectedSortOptionId", folderState.sortOption.value.id).apply()
    }

    fun dismissDialog() {
        // Closes an open folder-name edit only; dialogState is left as it is.
        folderState.folderEdit.value = null
        eventChannel.trySend(ReorderEvent.HideKeyboard)
    }

    private suspend fun loadFolders(): AccountList {
        return AccountList(accountListSource.buildSections(SortOption.Custom))
    }

    // Stored sort option, falling back to Custom when none matches
    private fun readSortOption(): SortOption {
        // 0 is read when nothing is stored.
        val id = preferences.rawPreferences.getInt("selectedSortOptionId", 0)
        return SortOption.entries.find { it.id == id } ?: SortOption.Custom
    }

    fun navigateBack(fromOnboarding: Boolean) {
        // Launched because the unsaved-changes check suspends; onboarding skips the check and
        // leaves directly.
        viewModelScope.launch {
            if (fromOnboarding) {
                navigator.navigateBack(null, null)
            } else {
                if (!isFolderOrderSaved()) {
                    dialogState.value = FolderDialogState.DiscardFolderChanges
                } else {
                    navigator.navigateBack(null, null)
                }
            }
        }
    }

    fun showCreateFolderDialog(fromOnboarding: Boolean) {
        // Closes any name edit and hides the keyboard first; in onboarding the dialog appears 500
        // ms later.
        dismissDialog()
        if (fromOnboarding) {
            viewModelScope.launch {
                delay(500)
                dialogState.value = FolderDialogState.CreateNewFolder()
            }
        } else {
            dialogState.value = FolderDialogState.CreateNewFolder()
        }
    }

    init {
        // The screen opens on the saved folders, in their custom order, under the saved sort option.
        viewModelScope.launch {
            // Both steps run in one coroutine, so the sort option is already set when the folders
            // arrive.
            folderState.setSortOption(readSortOption())
            folderState.folders.value = loadFolders()
        }
    }

    fun onCreateNewDialogTextChanged(text: String) {
        val state = dialogState.value as? FolderDialogState.CreateNewFolder ?: return
        // Matches exactly and case-sensitively against the trimmed text, while the untrimmed text
        // is kept. With a folder named Work, typing " Work " sets hasError and disables creation,
        // but "work" is allowed.
        val exists = folderState.folder.any { it.name == text.trim() }
        dialogState.value = state.copy(text = text, hasError = exists, createFolderEnabled = text.isNotBlank() && !exists)
    }

    /** Adds a folder under the entered name (trimmed), after the user folders; its id is the largest plus one. */
    fun createFolder() {
        val state = dialogState.value as? FolderDialogState.CreateNewFolder ?: return
        val name = state.text.trim()
        // The checks repeat here because create can run without a text change first; a name clash
        // replaces the dialog with FolderAlreadyExists.
        if (name.isBlank()) return
        if (folderState.folder.any { it.name == name }) {
            dialogState.value = FolderDialogState.FolderAlreadyExists(name)
            return
        }
        folderState.updateFolders {
            // Example: ids 1, 3 and 7 give 8; an empty list gives the favorite id plus one.
            val id = (maxOfOrNull { it.id } ?: Folder.FolderConstants.FAVORITE.id) + 1
            // Fixed folders are left out, so user positions 0 and 1 give 2, and no user folders
            // give 0.
            val position = filter { !Folder.isFixedFolder(it.id) }.maxOfOrNull { it.position + 1 } ?: 0
            add(FolderWithAccounts(id, position, name, false, emptyList()))
        }
        dialogState.value = null
    }

    fun dismissCreateFolderDialog() {
        dialogState.value = null
    }

    fun showDeleteFolderDialog(folderId: Int) {
        dialogState.value = FolderDialogState.DeleteFolder(folderId)
    }

    /** Removes the folder; its accounts go back to Others. */
    @Suppress("UNCHECKED_CAST")
    fun removeTagWithAccounts(folderId: Int) {
        // The lambda object is cast to a receiver function so that updateFolders can run it on the
        // mutable list.
        folderState.updateFolders(ReorderRemoveFolderLambda(folderState, folderId) as MutableList<FolderWithAccounts>.() -> Unit)
        dialogState.value = null
    }

    fun dismissRemoveConfirmationDialog() {
        dialogState.value = null
    }

    fun discardChanges() {
        dialogState.value = null
        // Leaves without writing anything through the updater or preferences.
        navigator.navigateBack(null, null)
    }

    fun dismissDiscardChangesDialog() {
        dialogState.value = null
    }

    fun dismissFolderExistsWithNameDialog() {
        dialogState.value = null
    }

    fun showSortDialog() {
        navigator.navigateTo(ActionReorderFragmentToSortDialog(folderState.sortOption.value))
    }

    /** Saves folders, accounts and the sort option, then reports the screen done. */
    fun onDone() {
        viewModelScope.launch {
            // Loading stays up for the whole save, and OnReorderCompleted is sent only after
            // saveReorder returns.
            dialogState.value = FolderDialogState.Loading
            saveReorder(AccountList(folderState.folder), false)
            dialogState.value = null
            eventChannel.trySend(ReorderEvent.OnReorderCompleted)
        }
    }

    /** A completed reorder leaves the screen. */
    fun setCompleted(completed: Boolean) {
        if (completed) navigator.navigateBack(null, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun moveFolder(folderId: Int, moveDown: Boolean) {
        folderState.updateFolders(ReorderMoveItemLambda(moveDown, folderState, folderId) as MutableList<FolderWithAccounts>.() -> Unit)
    }

    fun editFolderName(folderId: Int) {
        // An unknown id does nothing; otherwise the current name seeds the edit.
        val folder = ReorderFolderFlowList.findFolder(folderId, folderState.folder) ?: return
        folderState.folderEdit.value = ReorderFolderFlowList.FolderEditData(folderId, folder.name)
    }

    /** Dragging starts from the order on screen: the sort option turns to Custom, keeping that order. */
    fun onDragStarted() {
        dismissDialog()
        folderState.setSortOption(SortOption.Custom, true)
    }

    @Suppress("UNCHECKED_CAST")
    fun toggleFavorite(id: Int) {
        dismissDialog()
        // The event is sent before the list changes, using the item's folder from before the
        // toggle.
        val flowItem = ReorderFolderFlowList.findFlowItem(id, folderState.folder)
        // Only items in folder 1 emit AccountMovedToOthers.
        if (flowItem != null && flowItem.folderId == Folder.FolderConstants.FAVORITE.id) {
            eventChannel.trySend(ReorderEvent.AccountMovedToOthers(flowItem.displayedIssuer))
        }
        folderState.updateFolders(ReorderRefreshItemLambda(folderState, id) as MutableList<FolderWithAccounts>.() -> Unit)
    }
}
