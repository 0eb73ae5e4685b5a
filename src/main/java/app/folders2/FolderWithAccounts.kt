/*
 * Folder with its Totp entries, display position and collapsed state.
 */
package app.folders2

import app.database.Totp

data class FolderWithAccounts(
    val id: Int,
    val position: Int,
    val name: String,
    val isCollapsed: Boolean,
    val items: List<Totp>
)
