/*
 * Holds the reorder screen's state in three state flows: the sort option, the folders with their
 * accounts, and the folder being renamed. It combines them into a flat list of display items. Each
 * folder becomes a header row followed by its accounts, sorted by the current option.
 * updateFolders and setSortOption replace the folder list with a copy re-sorted by position.
 * moveItem edits a list the caller supplies, so its changes reach the flow only when run inside an
 * updateFolders block. The companion helpers look folders and accounts up by id.
 */
package com.dranenix.authenticator.ui.reorder

import com.dranenix.authenticator.ui.sort.SortOption

import app.database.Folder
import app.database.Totp
import app.database.sortTotps
import app.folders2.AccountList
import app.folders2.FolderWithAccounts

import app.reorder.ReorderListItem
import app.reorder.ui.ListRowState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

import text.toSnakeCase

class ReorderFolderFlowList {
    val sortOption = MutableStateFlow(SortOption.Custom)
    val folders = MutableStateFlow(AccountList(emptyList()))
    /**
     * Null when no folder is being renamed; otherwise it holds the id and the text typed so far.
     */
    val folderEdit = MutableStateFlow<FolderEditData?>(null)
    /**
     * Recomputed whenever any of the three flows emits. distinctUntilChanged drops results equal
     * to the previous list.
     */
    val listItems: Flow<List<ReorderListItem>> =
        combine(sortOption, folders, folderEdit) { option, folders, editData ->
            val folderList = folders.folders
            buildList {
                for (folder in folderList) {
                    // Both move flags are false at the list ends and next to a fixed folder, so
                    // fixed folders stay in place.
                    val moveUp = canMoveUp(folder.id, folderList)
                    val moveDown = canMoveDown(folder.id, folderList)
                    // Non-null only for the folder under edit, which turns on the editing flag of
                    // its mutable row.
                    val editName = if (editData?.id == folder.id) editData.enteredText else null
                    // Fixed folders get a header without move or rename controls
                    val isFixed = Folder.isFixedFolder(folder.id)
                    // The key comes from the folder name alone, not the id, so renaming a folder
                    // changes its key.
                    val key = folder.name.toSnakeCase() + "_header"
                    // Create folder header items
                    add(
                        ReorderListItem.Header(
                            folder.id,
                            key,
                            if (!isFixed) {
                                // A mutable row gets the label, both move flags, the editing flag
                                // and the entered text, which is empty when not editing.
                                ListRowState.Mutable(
                                    folderLabel(folder),
                                    moveUp,
                                    moveDown,
                                    editName != null,
                                    editName.orEmpty(),
                                )
                            } else {
                                ListRowState.Immutable(folderLabel(folder))
                            },
                        ),
                    )
                    // Create folder account items
                    if (folder.items.isNotEmpty()) {
                        // The identity selector sorts the Totp items themselves by the current
                        // option.
                        val accountList = folder.items.sortTotps(option) { it }
                        addAll(accountList.map { account ->
                            ReorderListItem.Account(
                                account.localId,
                                folder.id,
                                if (!account.displayedIssuer.isBlank()) {
                                    ReorderListItem.Account.Icon.FromIssuer(account.displayedIssuer)
                                } else {
                                    ReorderListItem.Account.Icon.None
                                },
                                account.displayedIssuer,
                                account.displayedAccountName,
                                folder.id == 1,
                            )
                        })
                    }
                }
            }
        }.distinctUntilChanged()
    /**
     * A snapshot of the current folder list, read from the state flow at each access.
     */
    val folder: List<FolderWithAccounts>
        get() = folders.value.folders

    /**
     * Moves an account between folders inside the given list and returns quietly if no account has
     * itemId. The account is first removed from its own folder, then inserted into the destination
     * at indexUnder, or 0 when null, with its folderId set to destId. If no folder has destId, the
     * account is only removed. An index larger than the destination's size makes add throw.
     */
    fun moveItem(
        itemId: Int,
        destId: Int,
        indexUnder: Int?,
        list: MutableList<FolderWithAccounts>,
    ) {
        // find item
        val item = findFlowItem(itemId, list) ?: return
        // remove from current list
        indexOfFolder(item.folderId, list)?.let { index ->
            val folder = list[index]
            // Every account with a matching localId is dropped from the source folder's copied
            // item list.
            list[index] = folder.copy(items = folder.items.toMutableList().apply { removeAll { it.localId == itemId } })
        }
        // find destination list and add item
        // The moved account takes the destination's folder id.
        val addItem: (MutableList<Totp>) -> Unit = { accounts -> accounts.add(indexUnder ?: 0, item.copy(folderId = destId)) }
        indexOfFolder(destId, list)?.let { index ->
            val folder = list[index]
            val accounts = folder.items.toMutableList()
            addItem(accounts)
            list[index] = folder.copy(items = accounts)
        }
    }

    /**
     * With forceReorder and a changed option, each folder's items are first stored in the order
     * the old option gave, and folders are re-sorted by position. Then the option switches.
     * Without forceReorder, only the option changes, and listItems re-sorts the items when it
     * builds the display list.
     */
    fun setSortOption(option: SortOption, forceReorder: Boolean = false) {
        val oldOption = sortOption.value
        if (forceReorder && oldOption != option) {
            folders.update { old -> AccountList(old.folders.toMutableList().also { folderList ->
                folderList.replaceAll { folder -> folder.copy(items = folder.items.sortTotps(oldOption) { it }) }
            }.sortedWith(NameComparator()))
            }
        }
        sortOption.value = option
    }

    /**
     * The block edits a mutable copy. The result is then sorted by position, so reordering folders
     * in the block only sticks if their positions change too.
     */
    fun updateFolders(block: MutableList<FolderWithAccounts>.() -> Unit) {
        folders.update { old -> AccountList(old.folders.toMutableList().also { folderList ->
            block(folderList)
        }.sortedWith(NameComparator()))
        }
    }

    data class FolderEditData(
        val id: Int,
        val enteredText: String,
    )

    companion object {
        @JvmStatic
        fun findFlowItem(
            id: Int,
            list: List<FolderWithAccounts>,
        ): Totp? {
            // Searches the accounts of all folders in list order and returns the first whose
            // localId matches.
            return list.flatMap { it.items }.firstOrNull { it.localId == id }
        }

        @JvmStatic
        fun findFolder(
            id: Int,
            list: List<FolderWithAccounts>,
        ): FolderWithAccounts? {
            return list.firstOrNull { it.id == id }
        }

        @JvmStatic
        fun indexOfFolder(
            id: Int,
            list: List<FolderWithAccounts>,
        ): Int? {
            // indexOfFirst gives -1 when nothing matches, and this maps that to null.
            return list.indexOfFirst { it.id == id }.takeIf { it != -1 }
        }

        /**
         * A folder named Work with three accounts gives "Work (3)".
         */
        fun folderLabel(folder: FolderWithAccounts): String {
            val initialCount = folder.items.size
            return "${folder.name} ($initialCount)"
        }

        @JvmStatic
        fun canMoveUp(
            id: Int,
            list: List<FolderWithAccounts>,
        ): Boolean {
            // In a list [A, B], B can move up only if A is not a fixed folder, and A cannot move
            // up at all.
            val index = indexOfFolder(id, list) ?: return false
            val neighbor = list.getOrNull(index - 1) ?: return false
            return !Folder.isFixedFolder(neighbor.id)
        }

        @JvmStatic
        fun canMoveDown(
            id: Int,
            list: List<FolderWithAccounts>,
        ): Boolean {
            val index = indexOfFolder(id, list) ?: return false
            val neighbor = list.getOrNull(index + 1) ?: return false
            return !Folder.isFixedFolder(neighbor.id)
        }
    }
}
