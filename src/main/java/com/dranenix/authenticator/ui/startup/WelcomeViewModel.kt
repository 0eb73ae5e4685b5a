package com.dranenix.authenticator.ui.startup

import androidx.lifecycle.ViewModel
import app.analytics.AddAccountAnalytics
import app.folders.AccountCountForTrackingProvider
import app.prefs.NpPreferences
import app.ui2.Navigator

/**
 * Only holds dependencies; WelcomeFragment reads segment and accountRepository directly for
 * tracking.
 */
class WelcomeViewModel(
    val preferences: NpPreferences,
    val accountRepository: AccountCountForTrackingProvider,
    val segment: AddAccountAnalytics,
    val navigator: Navigator
) : ViewModel()
