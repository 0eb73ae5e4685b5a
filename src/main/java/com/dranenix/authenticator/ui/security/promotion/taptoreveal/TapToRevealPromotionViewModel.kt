/*
 * Holds the state and actions for the tap-to-reveal promotion. A mutable Boolean source is mapped
 * into screen state and shared as a StateFlow, and the fragment's loop drives the source through
 * the internal field. Enabling writes a preference flag and then navigates back.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.NpPreferences
import app.ui2.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mitalin.MitaLinRunner

@HiltViewModel
class TapToRevealPromotionViewModel @Inject constructor(
    private val navigator: Navigator,
    private val preferences: NpPreferences,
    private val mitaLinRunner: MitaLinRunner
) : ViewModel() {
    /**
     * Set and cancelled by the fragment in onCreate; the view model never reads it itself.
     */
    var collectionJob: Job? = null

    /**
     * Internal so that code in this module, such as the animation loop, can toggle it.
     */
    internal val enabledFlowSource = MutableStateFlow(true)
    /**
     * WhileSubscribed(5_000) keeps the mapping running for five seconds after the last collector
     * leaves, so a short gap like a rotation does not restart it; until the first mapped value
     * arrives, the screen sees the hidden-passcode state.
     */
    val enabledFlow: StateFlow<TapToRevealPromotionState> = enabledFlowSource
        .map(::TapToRevealPromotionState)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = TapToRevealPromotionState(isPasscodeHidden = true)
        )

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun enableTapToRevealAndNavigateBack() {
        // Saves the flag before navigating, so it is written even though the screen is then left.
        preferences.putBoolean("tapToRevealEnabled", true)
        navigateBack()
    }
}
