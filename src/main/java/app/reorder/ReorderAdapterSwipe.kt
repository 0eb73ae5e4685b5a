package app.reorder

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag of account rows in the reorder list (no swipe): while dragging, rows swap places; on drop,
 * the account goes into the folder whose header stands above it, at its place among that folder's
 * accounts.
 */
class ReorderAdapterSwipe(private val adapter: ReorderAdapter) : ItemTouchHelper.Callback() {
    private var draggedId: Int? = null

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is ReorderAdapter.AccountViewHolder) makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) else 0

    // Dragging starts from the row's handle only.
    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // A row can't move above the first folder header.
        if (from < 0 || to <= 0) return false
        adapter.moveItem(from, to)
        // The row's holder may be rebound while it moves, so the drop finds the account by its id.
        draggedId = (adapter.items[to] as? ReorderListItem.Account)?.id
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val id = draggedId ?: return
        draggedId = null
        val position = adapter.items.indexOfFirst { it is ReorderListItem.Account && it.id == id }
        val account = adapter.items.getOrNull(position) as? ReorderListItem.Account ?: return
        val above = adapter.items.subList(0, position)
        val headerIndex = above.indexOfLast { it is ReorderListItem.Header }
        if (headerIndex < 0) return
        val folderId = (above[headerIndex] as ReorderListItem.Header).folderId
        adapter.moveItemAction(account.id, folderId, position - headerIndex - 1)
    }
}
