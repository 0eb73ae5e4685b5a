/*
 * One-shot events from the sort view model, each carrying the chosen option.
 */
package com.dranenix.authenticator.ui.sort

sealed interface SortEvent {
  data class SortOptionSelected(val option: SortOption) : SortEvent
}
