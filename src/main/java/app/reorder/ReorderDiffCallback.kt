/*
 * Compares the adapter's current items with a new list for DiffUtil. Identity follows the account
 * id or the header folderId, and content follows each item's isContentSame.
 */
package app.reorder

import androidx.recyclerview.widget.DiffUtil

internal class ReorderDiffCallback(
    val oldList: ArrayList<ReorderListItem>,
    val newList: List<ReorderListItem>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(
        i: Int,
        i1: Int,
    ) = oldList[i].isSameItem(newList[i1])

    override fun areContentsTheSame(
        i: Int,
        i1: Int,
    ) = oldList[i].isContentSame(newList[i1])
}
