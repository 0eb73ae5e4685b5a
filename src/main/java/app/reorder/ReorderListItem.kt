/*
 * Models the two kinds of row in the reorder list; each kind supplies the view type, stable id,
 * identity check and content check that ReorderAdapter and ReorderDiffCallback rely on.
 */
package app.reorder

import app.reorder.ui.ListRowState
import text.toSnakeCase

sealed interface ReorderListItem {
    val viewType: Int
    val itemId: Long

    fun isSameItem(other: ReorderListItem): Boolean

    fun isContentSame(other: ReorderListItem): Boolean

    data class Account(
        val id: Int,
        val folderId: Int,
        val icon: Icon,
        val issuer: String,
        val accountName: String,
        val isInFavorites: Boolean,
    ) : ReorderListItem {
        override val itemId: Long = id.toLong()

        /**
         * Built only from the issuer and the account name, not from id, and used to tag the issuer
         * and name texts.
         */
        val key = "${issuer.toSnakeCase()}_${accountName.toSnakeCase()}_account"

        override val viewType get() = VIEW_TYPE

        override fun isSameItem(other: ReorderListItem): Boolean {
            return other is Account && other.id == id
        }

        /**
         * id and folderId are left out, so a row whose only change is its folder counts as
         * unchanged content.
         */
        override fun isContentSame(other: ReorderListItem): Boolean {
            return other is Account &&
                other.icon == icon &&
                other.issuer == issuer &&
                other.accountName == accountName &&
                other.isInFavorites == isInFavorites
        }

        sealed interface Icon {
            data class FromIssuer(val issuer: String) : Icon

            data object None : Icon
        }

        companion object {
            const val VIEW_TYPE = 1
        }
    }

    /**
     * For a non-negative folderId, the header id exceeds every account id: folderId 5 gives
     * 3,000,000,005, while account ids stop at 2,147,483,647.
     */
    data class Header(
        val folderId: Int,
        val testTag: String,
        val state: ListRowState,
    ) : ReorderListItem {
        // Offset keeps header ids apart from account ids.
        override val itemId: Long = folderId + 3_000_000_000L

        override val viewType get() = VIEW_TYPE

        override fun isSameItem(other: ReorderListItem): Boolean {
            return other is Header && other.folderId == folderId
        }

        /**
         * Only state is compared, so a change to testTag alone counts as unchanged content.
         */
        override fun isContentSame(other: ReorderListItem): Boolean {
            return other is Header && other.state == state
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
