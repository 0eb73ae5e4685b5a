package com.dranenix.authenticator.ui.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.folders.FoldersAndAccountsUpdater
import app.folders.SortedFoldersUseCase
import app.folders2.AccountList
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

/**
 * Holds reorder screen state and saves the folder order through the updater.
 */
class ReorderViewModel(
    private val navigator: Navigator,
    private val reorderRepository: FoldersAndAccountsUpdater,
    private val accountListSource: SortedFoldersUseCase,
    private val preferences: NpPreferences,
) : ViewModel() {

    val folderState = ReorderFolderFlowList()
    private val dialogState = MutableStateFlow<FolderDialogState?>(null)
    val dialogStateFlow = dialogState.asStateFlow()

    /**
     * Stays active 5 s after the last collector leaves, so short gaps do not restart the upstream
     * flow; starts from an empty ReorderState.
     */
    val uiState = folderState.listItems
        .map { ReorderState(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            ReorderState()
        )

    /**
     * An unlimited buffer means trySend never suspends or fails for capacity; events wait until
     * the UI collects them, each going to one collector.
     */
    private val eventChannel = Channel<ReorderEvent>(
        Channel.UNLIMITED
    )
    val events = eventChannel.receiveAsFlow()

    /**
     * Checks whether the current folder order matches the saved one
     */
    private suspend fun isFolderOrderSaved(): Boolean {
        val prefsSortOption = readSortOption()

        val folderSortOption = folderState.sortOption.value

        // A differing sort option already counts as unsaved, so folders are not loaded.
        if (prefsSortOption != folderSortOption) return false

        val flowFolders = folderState.getFolders()
        // Compared as lists, so the same folders in a different order count as unsaved.
        val newFolders = loadFolders()

        return newFolders == flowFolders
    }

    suspend fun saveReorder(folders: AccountList, fromOnboarding: Boolean) {
        // The request follows ItemComparator order, not the order the caller passed.
        val flowItems = folders.sortedWith(ItemComparator())
        val request = FolderUpdateRequest(
            folders = flowItems.map { folderWithAccounts ->
                FolderUpdateRequest.Folder(
                    name = folderWithAccounts.name,
                    id = folderWithAccounts.id,
                    accounts = folderWithAccounts.items.map { account ->
                        FolderUpdateRequest.AccountId(
                            id = account.id,
                            folder = folderWithAccounts.id,
                        )
                    }
                )
            },
            fromOnboarding = fromOnboarding
        )
        reorderRepository.update(request)
        // The sort option picked in the sort dialog is kept with the order; Home and the
        // unsaved-changes check read it back.
        preferences.rawPreferences.edit().putInt("selectedSortOptionId", folderState.sortOption.value.id).apply()
    }

    fun dismissDialog() {
        folderState.folderEdit.value = null
        // Sent even when no folder edit was open.
        eventChannel.trySend(ReorderEvent.HideKeyboard)
    }

    private suspend fun loadFolders(): AccountList {
        return accountListSource.buildSections(SortOption.Custom)
    }

    // Stored sort option, falling back to Custom when none matches
    private fun readSortOption(): SortOption {
        // A missing key reads as 0, and an id matching no entry falls back to Custom.
        val id = preferences.rawPreferences.getInt("selectedSortOptionId", 0)
        return SortOption.entries.find { it.id == id } ?: SortOption.Custom
    }

    fun navigateBack(fromOnboarding: Boolean) {
        viewModelScope.launch {
            // Onboarding leaves without the unsaved-changes check.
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
        dismissDialog()
        if (fromOnboarding) {
            viewModelScope.launch {
                // Onboarding waits 500 ms after the dismissal; elsewhere the dialog opens at once.
                delay(500)
                dialogState.value = FolderDialogState.CreateNewFolder()
            }
        } else {
            dialogState.value = FolderDialogState.CreateNewFolder()
        }
    }
}
