/*
 * Holds the screenshot setting for its screen. A mutable boolean flow is mapped into
 * ScreenshotsSectionState for the UI. Toggling flips that boolean, saves it to preferences,
 * updates the flow and queues an event that the fragment uses to set the window flag.
 */
package com.dranenix.authenticator.ui.settings.section.screenshots

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.NpPreferences
import app.ui2.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import mitalin.MitaLinRunner

@HiltViewModel
class ScreenshotsSectionViewModel @Inject constructor(
    val navigator: Navigator,
    val preferences: NpPreferences,
    val mitaLinRunner: MitaLinRunner
) : ViewModel() {

    /**
     * Starts false; the fragment loads the stored value into it in onResume.
     */
    val screenshotsAllowedState = MutableStateFlow(false)
    val screenshotsState: StateFlow<ScreenshotsSectionState> =
        screenshotsAllowedState.map {
            ScreenshotsSectionState(it)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ScreenshotsSectionState()
        )

    /**
     * With UNLIMITED capacity, trySend does not fail for lack of room, and receiveAsFlow delivers
     * each event to only one collector.
     */
    private val eventChannel = Channel<ScreenshotEvent>(capacity = Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    fun toggleScreenshotsAllowedState() {
        // Flips the current UI value; for example, false becomes true.
        val allowed = !screenshotsAllowedState.value
        // The preference is saved before the UI state and the event, so a later onResume reads the
        // same value.
        preferences.setScreenshotsAllowed(allowed)
        screenshotsAllowedState.value = allowed
        // For allowed = true, the collector passes secure = false to setSecureFlag on the window.
        eventChannel.trySend(ScreenshotEvent.ScreenshotAllowedChanged(allowed))
    }

    fun navigateBack() {
        navigator.navigateBack()
    }
}
