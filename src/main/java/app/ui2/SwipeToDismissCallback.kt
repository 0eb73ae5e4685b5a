package app.ui2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.reorder.ReorderAdapter
import app.reorder.ReorderListItem

/**
 * Drag of account rows in the reorder list (no swipe): while dragging, rows swap places; on drop,
 * the account goes into the folder whose header stands above it, at its place among that folder's
 * accounts.
 */
class SwipeToDismissCallback(
    val adapter: ReorderAdapter
) : ItemTouchHelper.Callback() {
    private var draggedId: Int? = null

    // Movement flags: drag up and down, no swipe.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Returns the same flags for every view holder, whatever its position.
        return 196611
    }

    // Dragging starts from an account row's handle only.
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
        val items = adapter.items
        val position = items.indexOfFirst { it is ReorderListItem.Account && it.id == id }
        val account = items.getOrNull(position) as? ReorderListItem.Account ?: return
        val headerIndex = items.subList(0, position).indexOfLast { it is ReorderListItem.Header }
        if (headerIndex < 0) return
        val folderId = (items[headerIndex] as ReorderListItem.Header).folderId
        adapter.moveItemAction(account.id, folderId, position - headerIndex - 1)
    }
}
