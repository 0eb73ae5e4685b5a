/*
 * Turns the promotion screen's actions into navigation. navigateToWatchSettings stores the
 * "watchPromotionScreenSeen" flag before moving to watch settings, while navigateBack only pops.
 * preferences is public so the fragment's back callback can write the same flag.
 */
package com.dranenix.authenticator.ui.watch

import com.dranenix.authenticator.R
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.prefs.NpPreferences
import app.ui2.Navigator

class WatchPromotionViewModel(
    val preferences: NpPreferences,
    private val navigator: Navigator
) : ViewModel() {

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun navigateToWatchSettings() {
        preferences.putBoolean("watchPromotionScreenSeen", true)
        navigator.navigateTo(ActionOnlyNavDirections(R.id.action_watchPromotionFragment_to_watchSettingsFragment))
    }
}
