/*
 * Picks the start screen from whether any TOTP accounts exist, then navigates to at most one
 * follow-up screen. The candidates are checked in order: the tutorial, then the notification
 * screen, then the watch promotion. Each later one is considered only when the earlier ones were
 * not shown.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.R
import androidx.navigation.ActionOnlyNavDirections
import com.dranenix.authenticator.ui.startup.AppInitViewModel.Destination
import com.dranenix.authenticator.ui.tutorial.NotificationScreenHelper
import com.dranenix.authenticator.ui.tutorial.TutorialTracker

internal suspend fun AppInitViewModel.loadUserData() {
    val hasAccount = totpRepository.hasAccounts()
    // Any stored account sends the user to Home, and none sends them to Welcome.
    val screen = if (hasAccount) Destination.Home else Destination.Welcome
    showStartDestination(screen)
    // The tutorial is only for a Welcome start, and once tutorialSeen is set it is skipped.
    val showTutorialFirst = screen == Destination.Welcome && !preferences.tutorialSeen
    if (showTutorialFirst) {
        navigateTo(
            ActionWelcomeFragmentToTutorialFragment(
                source = TutorialTracker.Source.ONBOARDING
            )
        )
    }
    if (!showTutorialFirst) {
        val needsNotificationScreen = NotificationScreenHelper(preferences, stateRepository).isScreenNeeded
        // A Home start never shows this screen, even when the helper says it is needed.
        val showNotificationScreen = screen is Destination.Welcome && needsNotificationScreen
        if (showNotificationScreen) {
            // Navigation action id of the grant-notification screen
            navigateTo(ActionOnlyNavDirections(R.id.action_global_allowNotificationFragment))
        }
        if (!showNotificationScreen) {
            // This is reached on Home starts too, so an unseen watch promotion shows whenever
            // neither earlier screen did.
            val shouldShowWatchPromotion = !preferences.watchPromotionScreenSeen
            if (shouldShowWatchPromotion) {
                // Navigation action id of the watch promotion screen
                navigateTo(ActionOnlyNavDirections(R.id.action_global_watchPromotionFragment))
            }
        }
    }
}
