/*
 * Backed-up folder whose fields BackupableDataRestorer copies into a Folder row.
 */
package app.backup4

data class BackupableFolder(
    val id: Int,
    val name: String,
    val isOpened: Boolean,
)
