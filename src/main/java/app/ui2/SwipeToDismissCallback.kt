package app.ui2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m_2
import app.reorder.ReorderAdapter

class SwipeToDismissCallback(
    val onSwipe: ReorderAdapter
) : m_2.d_2() {
    init {
        a = -1
    }

    // Movement flags: drag up and down, no swipe.
    override fun f(recyclerView: RecyclerView, viewHolder: RecyclerView.E_2): Int {
        // Returns the same flags for every view holder, whatever its position.
        return 196611
    }
}
