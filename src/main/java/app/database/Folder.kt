package app.database

import com.dranenix.authenticator.R

/** Room entity of table `folder`; accountPositions is stored as JSON text through [GsonProvider]. */
data class Folder(
    @JvmField val id: Int,
    @JvmField val position: Int,
    @JvmField val name: String,
    @JvmField val accountPositions: List<Int>,
    @JvmField val isOpened: Boolean,
) {
    /**
     * The two folders every database holds: OTHERS (id 0, the former isFavorite = 0) and FAVORITE
     * (id 1, the former isFavorite = 1). Favourites stand first, Others last, user folders between.
     */
    enum class FolderConstants(val id: Int, val position: Int, val nameResId: Int) {
        OTHERS(0, Int.MAX_VALUE, R.string.folder_name_others),
        FAVORITE(1, -1, R.string.folder_name_favorites),
    }

    companion object {
        /** Whether [id] is one of the fixed folders, which are never renamed, moved or removed. */
        fun isFixedFolder(id: Int): Boolean = FolderConstants.entries.any { it.id == id }
    }
}
