/*
 * Holds one folder sync's outcome as four lists: folders to insert, folders and TOTP accounts to
 * update, and folder ids to remove. toString labels it Result.
 */
package app.sync

import app.database.Folder
import app.database.Totp

data class FolderSyncResult(
    val insertableFolders: List<Folder>,
    val updatableFolders: List<Folder>,
    val updatableTotpAccounts: List<Totp>,
    val removableFolderIds: List<Int>
) {
    override fun toString(): String =
        "Result(insertableFolders=$insertableFolders, updatableFolders=$updatableFolders, " +
            "updatableTotpAccounts=$updatableTotpAccounts, removableFolderIds=$removableFolderIds)"
}
