/*
 * Holds the services the add-account result screen uses on exit, along with the screen's arguments
 * parsed lazily from the saved state.
 */
package com.dranenix.authenticator.ui.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui2.Navigator
import mitalin.MitaLinRunner
import reviews.ReviewManager
import settings.BooleanSetting

class AddAccountResultViewModel(savedStateHandle: SavedStateHandle, navigator: Navigator, reviewManager: ReviewManager, mitaLinRunner: MitaLinRunner, settings: BooleanSetting) : ViewModel() {
    val navigator: Navigator
    val reviewManager: ReviewManager
    val mitaLinRunner: MitaLinRunner
    val settings: BooleanSetting
    /**
     * Parsing waits until the first read of uiState.value, so a missing resultCode throws there
     * rather than at construction; the Any? type leaves every caller to cast.
     */
    val uiState: Lazy<Any?> = lazy { AddAccountResultFragmentArgs.fromSavedStateHandle(savedStateHandle) }

    init {
        this.navigator = navigator
        this.reviewManager = reviewManager
        this.mitaLinRunner = mitaLinRunner
        this.settings = settings
    }
}
