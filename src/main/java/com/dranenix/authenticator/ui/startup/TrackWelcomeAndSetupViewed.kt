package com.dranenix.authenticator.ui.startup

import app.analytics.AnalyticsParams

suspend fun WelcomeViewModel.trackWelcomeAndSetupViewed() {
    val accountCount = accountRepository.provide()
    val preferences = preferences
    // The flag is read before it is set below, so only the first tracked view reports Is First
    // Time? as true.
    val isFirstTime = !preferences.prefs.getBoolean("welcomeScreenSeen", false)
    segment.provider.getTracker().track("MFA Welcome & Setup Viewed", AnalyticsParams().run {
        put(isFirstTime, "Is First Time?")
        put(accountCount.numberOfAccounts, "Number of Accounts")
        put(accountCount.numberOfClsAccounts, "Number of CLS Accounts")
        put(accountCount.numberOfFavoriteAccounts, "Number of Favorite Accounts")
        this
    })
    preferences
        .putBoolean("welcomeScreenSeen", true)
}
