/*
 * Sends the welcome-and-setup analytics event with account counts, then marks the welcome screen
 * as seen. The flag is read before it is set, so "Is First Time?" is true only on the first call.
 * After that it stays false.
 */
package com.dranenix.authenticator.ui.startup

import com.segment.analytics.Properties

suspend fun WelcomeViewModel.trackWelcomeAndSetupViewed() {
    val accountCount = accountRepository.provide()
    val preferences = preferences
    val isFirstTime = !preferences.rawPreferences.getBoolean("welcomeScreenSeen", false)
    segment.provider.client.track("MFA Welcome & Setup Viewed", Properties().run {
        putValue("Is First Time?", isFirstTime)
        putValue("Number of Accounts", accountCount.numberOfAccounts)
        putValue("Number of CLS Accounts", accountCount.numberOfClsAccounts)
        putValue("Number of Favorite Accounts", accountCount.numberOfFavoriteAccounts)
        this
    })
    preferences
        .putBoolean("welcomeScreenSeen", true)
}
