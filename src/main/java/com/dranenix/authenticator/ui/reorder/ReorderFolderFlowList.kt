package com.dranenix.authenticator.ui.reorder

import com.dranenix.authenticator.ui.sort.SortOption

import app.reorder.Account
import app.database.Folder
import domain.named

import app.reorder.ReorderListItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

import state.FolderAccounts
import state.Folders

import strings.toTag

import widgets.FolderHeaderState

/**
 * Holds the folder list, sort option and in-progress rename, and derives from them the flat list
 * of header and account rows used for reordering.
 */
class ReorderFolderFlowList {
    val sortOption = MutableStateFlow(SortOption.Custom)
    val folders = MutableStateFlow(Folders(emptyList()))
    val folderEdit = MutableStateFlow<FolderEditData?>(null)
    /**
     * Recomputed whenever the sort option, folders or edit state changes. Each folder yields one
     * header row followed by its account rows.
     */
    val listItems: Flow<List<ReorderListItem>> = B7.m_2.v(
        combine(sortOption, folders, folderEdit) { option, folders, editData ->
            val folderList = folders.list
            buildList {
                for (folder in folderList) {
                    val moveUp = canMoveUp(folder.id, folderList)
                    val moveDown = canMoveDown(folder.id, folderList)
                    // Only the folder whose id matches the edit data carries entered text. Null
                    // means this header is not being renamed.
                    val editName = if (editData?.id == folder.id) editData.enteredText else null
                    // Fixed folders get a header without move or rename controls
                    val isFixed = Folder.isFixedFolder(folder.id)
                    // The row key comes from the folder name, so two folders whose names give the
                    // same tag share a key.
                    val key = folder.name.toTag() + "_header"
                    // Create folder header items
                    add(
                        ReorderListItem.FolderItem(
                            folder.id,
                            key,
                            if (!isFixed) {
                                FolderHeaderState.Editable(
                                    folderLabel(folder),
                                    moveUp,
                                    moveDown,
                                    editName != null,
                                    editName.orEmpty(),
                                )
                            } else {
                                FolderHeaderState.Fixed(folderLabel(folder))
                            },
                        ),
                    )
                    // Create folder account items
                    if (folder.accounts.isNotEmpty()) {
                        // Accounts are ordered by the current sort option. Folder order stays as
                        // stored.
                        val accountList = folder.accounts.named(option) { it }
                        addAll(accountList.map { account ->
                            ReorderListItem.AccountItem(
                                account.id,
                                folder.id,
                                if (!account.label.isBlank()) {
                                    ReorderListItem.AccountItem.Icon.Text(account.label)
                                } else {
                                    ReorderListItem.AccountItem.Icon.Empty
                                },
                                account.label,
                                account.secondary,
                                folder.id == 1,
                            )
                        })
                    }
                }
            }
        },
    )
    val folder: List<FolderAccounts>
        get() = folders.value.list

    fun moveItem(
        itemId: Int,
        destId: Int,
        indexUnder: Int?,
        list: MutableList<FolderAccounts>,
    ) {
        // find item
        val item = findFlowItem(itemId, list) ?: return
        // remove from current list
        indexOfFolder(item.folderId, list)?.let { index ->
            val folder = list[index]
            // Removal happens before insertion, so within one folder indexUnder counts positions
            // in the list without the item.
            list[index] = folder.copy(accounts = folder.accounts.toMutableList().apply { removeAll { it.id == itemId } })
        }
        // find destination list and add item
        val addItem: (MutableList<Account>) -> Unit = { accounts -> accounts.add(indexUnder ?: 0, item) }
        indexOfFolder(destId, list)?.let { index ->
            val folder = list[index]
            val accounts = folder.accounts.toMutableList()
            addItem(accounts)
            list[index] = folder.copy(accounts = accounts)
        }
    }

    fun setSortOption(option: SortOption, forceReorder: Boolean = false) {
        val oldOption = sortOption.value
        if (forceReorder && oldOption != option) {
            // Each folder goes through sorted with the outgoing option before the new option is
            // set. Folders are then re-sorted by order.
            folders.update { old -> Folders(old.list.toMutableList().also { folderList ->
                folderList.replaceAll { folder -> folder.sorted(oldOption) }
            }.sortedWith(NameComparator()))
            }
        }
        sortOption.value = option
    }

    fun updateFolders(block: MutableList<FolderAccounts>.() -> Unit) {
        // Positions the block leaves are discarded by the re-sort by order, so a folder's order
        // value decides where it goes.
        folders.update { old -> Folders(old.list.toMutableList().also { folderList ->
            block(folderList)
        }.sortedWith(NameComparator()))
        }
    }

    data class FolderEditData(
        val id: Int,
        val enteredText: String,
    )

    companion object {
        fun findFlowItem(
            id: Int,
            list: List<FolderAccounts>,
        ): Account? {
            return list.flatMap { it.accounts }.firstOrNull { it.id == id }
        }

        fun findFolder(
            id: Int,
            list: List<FolderAccounts>,
        ): FolderAccounts? {
            return list.firstOrNull { it.id == id }
        }

        fun indexOfFolder(
            id: Int,
            list: List<FolderAccounts>,
        ): Int? {
            return list.indexOfFirst { it.id == id }.takeIf { it != -1 }
        }

        /**
         * For example, "Work" with three accounts gives "Work (3)".
         */
        fun folderLabel(folder: FolderAccounts): String {
            val initialCount = folder.accounts.size
            return "${folder.name} ($initialCount)"
        }

        fun canMoveUp(
            id: Int,
            list: List<FolderAccounts>,
        ): Boolean {
            // False for an unknown id, for the first folder, or when the folder above is fixed, so
            // a folder can never move past a fixed one.
            val index = indexOfFolder(id, list) ?: return false
            val neighbor = list.getOrNull(index - 1) ?: return false
            return !Folder.isFixedFolder(neighbor.id)
        }

        fun canMoveDown(
            id: Int,
            list: List<FolderAccounts>,
        ): Boolean {
            // False for an unknown id, for the last folder, or when the folder below is fixed.
            val index = indexOfFolder(id, list) ?: return false
            val neighbor = list.getOrNull(index + 1) ?: return false
            return !Folder.isFixedFolder(neighbor.id)
        }
    }
}
