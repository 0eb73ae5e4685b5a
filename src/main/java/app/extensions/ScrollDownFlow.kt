/*
 * Maps each upstream LazyList layout snapshot to whether the list can still scroll down.
 * Collection passes each snapshot through a private collector that computes the flag and forwards
 * it downstream one-for-one, with no deduplication.
 */
package app.extensions

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrollDownFlow(
    private val upstream: Flow<LazyListLayoutInfo>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ScrollDownCollector(collector))
    }

    private class ScrollDownCollector(
        private val downstream: FlowCollector<Boolean>,
    ) : FlowCollector<LazyListLayoutInfo> {

        override suspend fun emit(value: LazyListLayoutInfo) {
            val lastVisibleItem = value.visibleItemsInfo.lastOrNull()

            // True when nothing is visible or the last visible item extends past the viewport end.
            // For example, offset 900 plus size 200 is 1100, which against viewportEndOffset 1000
            // gives true.
            val canScrollDown = lastVisibleItem == null ||
                (lastVisibleItem.offset + lastVisibleItem.size) > value.viewportEndOffset

            downstream.emit(canScrollDown)
        }
    }
}
