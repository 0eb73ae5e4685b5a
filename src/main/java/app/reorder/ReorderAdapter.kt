/*
 * Feeds a RecyclerView with folder headers and account rows from the mutable items list, and each
 * row hosts Compose content inside a ComposeView. Rows are told apart by viewType:
 * onCreateViewHolder builds the matching holder, and onBindViewHolder sets its content from the
 * item at that position. Account rows start drags through touchHelper, and moveItem swaps entries
 * in items and then notifies the moved rows and their neighbours.
 */
package app.reorder

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.reorder.ReorderListItem.Account
import app.reorder.ReorderListItem.Header
import com.dranenix.authenticator.ui.reorder.FolderNameConfirmAction
import com.dranenix.authenticator.ui.reorder.MoveItemAction
import java.util.Collections

class ReorderAdapter(
    private val onFavoriteClick: (Int) -> Unit,
    private val onMoveUpClick: (Int) -> Unit,
    private val onMoveDownClick: (Int) -> Unit,
    private val onEditClick: (Int) -> Unit,
    private val onRemoveClick: (Int) -> Unit,
    private val onDoneClick: FolderNameConfirmAction,
    val moveItemAction: MoveItemAction,
    private val reorderSupplier: () -> Unit,
) : RecyclerView.Adapter<ReorderAdapter.ReorderViewHolder>() {
    /**
     * Callers and moveItem mutate this list directly, and every position lookup reads it, so each
     * change must be paired with the matching notify call.
     */
    val items = ArrayList<ReorderListItem>()
    /**
     * Receives this adapter through ReorderAdapterSwipe; account rows call its startDrag when
     * their handle is pressed.
     */
    val touchHelper = ItemTouchHelper(ReorderAdapterSwipe(this))
    var pendingScrollPosition: Int? = null

    sealed class ReorderViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view)

    class HeaderViewHolder(
        val composeView: ComposeView,
    ) : ReorderViewHolder(composeView)

    class AccountViewHolder(
        val composeView: ComposeView,
    ) : ReorderViewHolder(composeView)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(i: Int): Long {
        return items[i].itemId
    }

    override fun getItemViewType(i: Int): Int {
        return items[i].viewType
    }

    override fun onBindViewHolder(
        holder: ReorderViewHolder,
        i: Int,
    ) {
        val item = items[i]
        when (holder) {
            is AccountViewHolder -> {
                // A row counts as first or last when that neighbour is missing or is a Header. For
                // example, in [Header, A, B, Header], A is first but not last, and B is last but
                // not first.
                val isFirst = items.getOrNull(i - 1) !is Account
                val isLast = items.getOrNull(i + 1) !is Account
                val account = item as Account
                // Pressing the handle starts dragging this row with the adapter's touch helper.
                val onAction = {
                    reorderSupplier()
                    pendingScrollPosition = holder.adapterPosition
                    touchHelper.startDrag(holder)
                }

                // setContent runs again on every bind and replaces the previous composition.
                // onAction reads holder.adapterPosition at press time, not bind time.
                holder.composeView.setContent {
                    AccountItemWrapper(
                        account = account,
                        onFavoriteClick = onFavoriteClick,
                        onAction = onAction,
                        isFirst = isFirst,
                        isLast = isLast,
                    )
                }
            }

            is HeaderViewHolder -> {
                val header = item as Header
                holder.composeView.setContent {
                    HeaderWrapper(
                        header = header,
                        onMoveUpClick = onMoveUpClick,
                        onMoveDownClick = onMoveDownClick,
                        onEditClick = onEditClick,
                        onRemoveClick = onRemoveClick,
                        onDoneClick = onDoneClick,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int,
    ): ReorderViewHolder {
        // Here i is the view type; any value other than the two VIEW_TYPE constants throws
        // IllegalStateException through error.
        return when (i) {
            Header.VIEW_TYPE -> {
                HeaderViewHolder(ComposeView(context = parent.context))
            }

            Account.VIEW_TYPE -> {
                AccountViewHolder(ComposeView(context = parent.context))
            }

            else -> error("unknown viewType")
        }
    }

    fun moveItem(
        i: Int,
        i1: Int,
    ) {
        // The two entries are swapped, not removed and reinserted. For example, moving from 3 to 4
        // exchanges just those entries, and the calls below then refresh rows 2, 4, 3 and 5.
        Collections.swap(items, i, i1)

        // Neighbours are refreshed too, since their first/last styling may change.
        notifyItemMoved(i, i1)
        notifyItemChanged(i - 1)
        notifyItemChanged(i + 1)
        notifyItemChanged(i1 - 1)
        notifyItemChanged(i1 + 1)
    }
}
