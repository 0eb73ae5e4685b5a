/*
 * Reloads home data through the view model when the user starts dragging the list.
 */
package com.dranenix.authenticator.ui.reorder

import androidx.recyclerview.widget.RecyclerView

class ReorderScrollListener(private val fragment: ReorderFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        // Only the dragging state triggers the reload; settling and idle changes do not.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            with(fragment) { viewModel.loadHomeData() }
        }
    }
}
