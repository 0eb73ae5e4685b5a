package com.dranenix.authenticator.ui.pairing.options

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AddAccountSegment
import app.ui2.Navigator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The view model which is used by the add account screen, to manage the events which take place on this screen.
 */
class AddAccountViewModel(
    val savedStateHandle: SavedStateHandle,
    private val navigator: Navigator,
    val segment: AddAccountSegment,
) : ViewModel() {
    /**
     * Kept in SavedStateHandle so the search bar state survives process death; it starts hidden.
     */
    val isSearchVisible = savedStateHandle.getStateFlow(
        IS_SEARCH_VISIBLE_KEY,
        false
    )

    val state: StateFlow<AddAccountState> =
        isSearchVisible.combine(
            savedStateHandle.getStateFlow(
                SEARCH_TEXT_KEY,
                ""
            )
        ) { isSearchBarShowing, searchText ->
            AddAccountState(isSearchBarShowing = isSearchBarShowing, searchText = searchText)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), AddAccountState())

    /**
     * Unlimited capacity means sending never suspends; events wait in the buffer while no
     * collector is active, and each one reaches only one collector.
     */
    private val searchEvents = Channel<Int>(Channel.UNLIMITED)
    val eventFlow = searchEvents.receiveAsFlow()

    companion object {
        const val IS_SEARCH_VISIBLE_KEY = "is_search_visible"
        const val SEARCH_TEXT_KEY = "search_text"
    }
}
