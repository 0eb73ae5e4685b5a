/*
 * Holds the dialog's selected option, turns it into UI state and queues an event for each tap. The
 * dialog seeds selectedOption before drawing. onSortClick then updates it and sends the event that
 * the dialog's collector handles.
 */
package com.dranenix.authenticator.ui.sort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.ui2.Navigator

@HiltViewModel
class SortViewModel @Inject constructor(
  val navigator: Navigator
) : ViewModel() {

  val selectedOption = MutableStateFlow<SortOption?>(null)

  /**
   * Pairs every enum entry, in declaration order, with the selection. The upstream stays active
   * for 5 seconds after the last collector leaves.
   */
  val state = MutableStateFlow(SortOption.entries)
    .combine(selectedOption) { options, selectedOption ->
      SortDialogState(
        sortOptions = options,
        selectedSortOption = selectedOption
      )
    }.stateIn(
      scope = viewModelScope,
      started = SharingStarted.WhileSubscribed(5000),
      initialValue = SortDialogState()
    )

  /**
   * With unlimited capacity, trySend never fails for lack of room, so a tap is kept even while
   * nothing collects.
   */
  private val events = Channel<SortEvent>(capacity = Channel.UNLIMITED)
  val eventFlow = events.receiveAsFlow()

  fun onSortClick(option: SortOption) {
    selectedOption.update { option }
    events.trySend(SortEvent.SortOptionSelected(option))
  }
}
