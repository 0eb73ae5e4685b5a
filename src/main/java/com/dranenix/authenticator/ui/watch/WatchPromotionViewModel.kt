package com.dranenix.authenticator.ui.watch

import androidx.lifecycle.ViewModel
import app.prefs.NpPreferences
import app.ui2.Navigator

class WatchPromotionViewModel(
    private val preferences: NpPreferences,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * The back icon and the negative button of the promotion screen both call this.
     */
    fun navigateBack() {
        navigator.navigateBack()
    }

    fun navigateToWatchSettings() {
        navigator.navigateToWatchSettings()
    }
}
