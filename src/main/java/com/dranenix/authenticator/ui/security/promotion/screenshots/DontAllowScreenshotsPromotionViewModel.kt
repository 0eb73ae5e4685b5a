/*
 * Exposes the navigator, preferences and runner publicly so the hosting fragment can use them
 * directly; navigateBack just forwards to the navigator.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots

import app.ui2.Navigator
import app.prefs.NpPreferences
import androidx.lifecycle.ViewModel
import mitalin.MitaLinRunner

class DontAllowScreenshotsPromotionViewModel(
    val navigator: Navigator,
    val preferences: NpPreferences,
    val mitaLinRunner: MitaLinRunner
) : ViewModel() {

    fun navigateBack() {
        navigator.navigateBack()
    }
}
