/*
 * Collects a flow on behalf of one of two fragments, chosen by id. Id 0 copies each Boolean into
 * the challenge view model's verificationState. Any other id applies each ReorderState's items to
 * the reorder adapter. A fragment or value of the wrong type for the id throws ClassCastException.
 */
package com.dranenix.authenticator.ui.activity.login.base

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.dranenix.authenticator.ui.reorder.ReorderFragment
import com.dranenix.authenticator.ui.reorder.ReorderState
import kotlinx.coroutines.flow.FlowCollector
import app.reorder.ReorderDiffCallback

public class ListUpdateCollector(public val id: Int, public val fragment: Fragment) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                (fragment as ClsChallengeFragment).viewModel.verificationState.value = value as Boolean
            }
            else -> {
                val state = value as ReorderState
                val adapter = (fragment as ReorderFragment).reorderAdapter
                val updatedList = state.items
                val items = adapter.items
                // Diff against the current items and notify the adapter only when the list changed.
                if (items != updatedList) {
                    // The diff is computed from the old items before they are replaced, so it has
                    // to run before clear. dispatchUpdatesTo then sends the adapter only the
                    // row-level changes instead of a full refresh.
                    val diffResult = DiffUtil.calculateDiff(ReorderDiffCallback(items, updatedList))
                    items.clear()
                    items.addAll(updatedList)
                    diffResult.dispatchUpdatesTo(adapter)
                }
            }
        }
    }
}
