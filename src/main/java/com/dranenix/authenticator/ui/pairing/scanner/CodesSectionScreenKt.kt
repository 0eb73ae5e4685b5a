/*
 * Extension functions that turn user choices on the scanner, settings and picker screens into
 * state changes and navigation. Each one uses members that already exist on its view model: a
 * message queue, a navigator, a saved state handle or a dialog navigator. The picker handlers save
 * the choice before they close the dialog.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.navigation.ActionOnlyNavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.settings.ActionSettingsToLoginToLastPass
import com.dranenix.authenticator.ui.settings.SettingsItem
import com.dranenix.authenticator.ui.settings.SettingsViewModel
import com.dranenix.authenticator.ui.settings.section.codes.nextcode.NextCodePlacementSelectorViewModel
import com.dranenix.authenticator.ui.theme.AppTheme
import com.dranenix.authenticator.ui.theme.ThemeSelectorAction
import com.dranenix.authenticator.ui.theme.ThemeSelectorDialogViewModel
import app.prefs.NextCodePlacementOption

fun QrScannerViewModel.onMessageDismissed(id: Long) {
	messages.dismiss(id)
}

fun SettingsViewModel.onSettingsItemClicked(value: SettingsItem) {
	// This when is an expression with no else branch, so it must list every SettingsItem, and a
	// new item needs its own branch here.
	val direction = when (value) {
		SettingsItem.Limitations -> ActionOnlyNavDirections(R.id.action_settings_to_freeLimits)
		SettingsItem.ChangePin -> ActionOnlyNavDirections(R.id.action_settings_to_authentication)
		SettingsItem.CustomizeCodes -> ActionOnlyNavDirections(R.id.action_settings_to_customizeCodes)
		// The only branch that passes an argument, the value 0, to its direction class instead of
		// using an action-only direction.
		SettingsItem.LoginToLastPass -> ActionSettingsToLoginToLastPass(0)
		SettingsItem.EmailReminder -> ActionOnlyNavDirections(R.id.action_subscriptionFragment_to_emailreminderFragment)
		SettingsItem.Security -> ActionOnlyNavDirections(R.id.action_subscriptionFragment_to_securityFragment)
		SettingsItem.Alerts -> ActionOnlyNavDirections(R.id.action_settings_to_alerts)
		SettingsItem.Faq -> ActionOnlyNavDirections(R.id.action_settings_to_faqFragment)
		SettingsItem.PrivacyPolicy -> ActionOnlyNavDirections(R.id.action_settings_to_privacyPolicy)
		SettingsItem.BugReport -> ActionOnlyNavDirections(R.id.action_settings_to_bugReport)
		SettingsItem.AppIconChange -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_appIconSelectorFragment)
		SettingsItem.About -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutFragment)
	}
	navigator.navigate(direction)
}

fun NextCodePlacementSelectorViewModel.onPlacementSelected(option: NextCodePlacementOption) {
	// The choice is stored under the showNextCodePlacement key before the close call, so it is
	// already in the handle when the dialog goes away.
	stateHandle.set("showNextCodePlacement", option)
	dialogNavigator.close(null, null)
}

fun ThemeSelectorDialogViewModel.onThemeSelected(theme: AppTheme) {
	stateHandle.set("selectedAppTheme", theme)
	// Besides being saved in the handle, the theme is sent as a ThemeSelected action to whatever
	// collects actions. Closing the dialog comes last.
	actions.send(ThemeSelectorAction.ThemeSelected(theme))
	dialogNavigator.close(null, null)
}
