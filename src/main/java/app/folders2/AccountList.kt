package app.folders2

import app.database.Folder

/** The sorted folders of the home list, each with its accounts. */
data class AccountList(val folders: List<FolderWithAccounts>) : List<FolderWithAccounts> by folders {
    /** Accounts in all folders. */
    fun totalCount(): Int = folders.sumOf { it.items.size }

    /** Accounts in the fixed folder [type]. */
    fun countFolders(type: Folder.FolderConstants): Int = folders.filter { it.id == type.id }.sumOf { it.items.size }
}
