/*
 * Acts on sort events for a SortDialog. On a selected option, it updates the shared reorder view
 * model's folder sort, then navigates back.
 */
package com.dranenix.authenticator.ui.sort

import kotlinx.coroutines.flow.FlowCollector

class SortEventCollector(
  private val context: SortDialog
) : FlowCollector<SortEvent> {

  override suspend fun emit(event: SortEvent) {
    when (event) {
      is SortEvent.SortOptionSelected -> {
        context.reorderViewModel.apply {
          dismissDialog()
          folderState.setSortOption(event.option, false)
        }
        context.viewModel.navigator.navigateBack(null, null)
      }
    }
  }
}
