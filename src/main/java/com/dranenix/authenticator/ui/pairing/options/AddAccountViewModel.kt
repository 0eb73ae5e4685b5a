package com.dranenix.authenticator.ui.pairing.options

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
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
    val navigator: Navigator,
    val tracker: QrScannerTracker,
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
    val events = Channel<AddAccountEvent>(Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()

    /**
     * A way of adding an account was picked: it is tracked with the screen's source, then the
     * scanner or manual entry opens, or the image picker is asked for.
     */
    fun onOptionSelected(option: PairingOption, source: QrScannerTracker.Source) {
        // The chosen option is tracked before any navigation or event is sent.
        tracker.track(
            source.segmentValue,
            when (option) {
                PairingOption.ScanQr -> "Scan QR"
                PairingOption.Image -> "Image"
                PairingOption.Manual -> "Manual"
            },
        )
        when (option) {
            // The QR scanner receives the source args; manual entry is started for a new
            // account (-1).
            PairingOption.ScanQr -> navigator.navigateTo(ActionAddAccountFragmentToQrScannerFragment(source))
            // Reading a QR from an image is requested through an event, not navigation.
            PairingOption.Image -> events.trySend(AddAccountEvent.StartReadQrFromFileFlow)
            PairingOption.Manual -> navigator.navigateTo(ActionAddAccountFragmentToManualEntryFragment(-1))
        }
    }

    fun showSearchBar() {
        savedStateHandle[IS_SEARCH_VISIBLE_KEY] = true
    }

    fun dismissSearchBar() {
        savedStateHandle[IS_SEARCH_VISIBLE_KEY] = false
        clearSearchText()
    }

    fun navigateBack() = navigator.navigateBack()

    fun onSearchTextChanged(text: String) {
        savedStateHandle[SEARCH_TEXT_KEY] = text
    }

    fun clearSearchText() {
        savedStateHandle[SEARCH_TEXT_KEY] = ""
    }

    companion object {
        const val IS_SEARCH_VISIBLE_KEY = "is_search_visible"
        const val SEARCH_TEXT_KEY = "search_text"
    }
}
