/*
 * Turns each welcome-screen button into one navigation call from the welcome destination. Help and
 * add-account pass an ONBOARDING source so their trackers know where they were opened from.
 * Settings, restore and import use bare action ids with no arguments. The injected preferences and
 * count provider are not used by any method here.
 */
package com.dranenix.authenticator.ui.startup

import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.analytics.AddAccountAnalytics
import app.folders.AccountCountForTrackingProvider
import app.prefs.NpPreferences
import app.ui2.Navigator
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.help.HelpSheetTracker
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker

/**
 * WelcomeFragment reads segment and accountRepository directly for tracking; the buttons of the
 * screen call the show* functions, each of which opens its screen from the welcome destination.
 */
class WelcomeViewModel(
    val preferences: NpPreferences,
    val accountRepository: AccountCountForTrackingProvider,
    val segment: AddAccountAnalytics,
    val navigator: Navigator
) : ViewModel() {

    fun showGetHelpDialog() {
        // The ONBOARDING source goes to the help sheet so its tracking attributes the opening to
        // onboarding.
        navigator.navigateTo(ActionWelcomeFragmentToHelpBottomSheetDialog(HelpSheetTracker.Source.ONBOARDING))
    }

    fun showSettingsScreen() {
        navigator.navigateTo(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_settingsFragment))
    }

    fun showAddAccountScreen() {
        // The ONBOARDING source is passed so the QR scanner tracker records this entry point.
        navigator.navigateTo(ActionWelcomeFragmentToAddAccountFragment(QrScannerTracker.Source.ONBOARDING))
    }

    fun showRestoreAccountsScreen() {
        // This leads to RestoreInProgressFragment, whose onResume starts the restore.
        navigator.navigateTo(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_restoreInProgressFragment))
    }

    fun showImportAccountsScreen() {
        navigator.navigateTo(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_importAccountsFragment))
    }
}
