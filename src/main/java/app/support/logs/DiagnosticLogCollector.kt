package app.support.logs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Emits whether the list still has items below the visible area.
suspend fun DiagnosticLogCollector(listState: LazyListState, visibleState: MutableState<Boolean>) =
  snapshotFlow { listState.layoutInfo }
    .map { info -> (info.visibleItemsInfo.lastOrNull()?.index ?: -1) < info.totalItemsCount - 1 }
    .distinctUntilChanged()
    .collect(DiagnosticLogVisibilityCollector(visibleState))
