package app.ui2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.settings.SettingsSection
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class Navigator {
    /**
     * UNLIMITED capacity means trySend fails only on a closed channel, and commands wait in the
     * buffer until collected.
     */
    val commandChannel = Channel<NavigationCommand>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each command to only one collector.
     */
    val commandFlow: Flow<NavigationCommand> = commandChannel.receiveAsFlow()

    sealed interface NavigationCommand {
        data class NavigateTo(
            val navDirections: NavDirections,
            val safeNavigate: Boolean
        ) : NavigationCommand

        data class NavigateBack(
            val destinationId: Int?,
            val inclusive: Boolean?
        ) : NavigationCommand
    }

    fun navigateTo(navDirections: NavDirections) {
        // Always sends safeNavigate = false, so the destination check in NavigationCollector is
        // skipped.
        commandChannel.trySend(element = NavigationCommand.NavigateTo(navDirections, false))
    }

    fun navigateBack(destinationId: Int? = null, inclusive: Boolean? = null) {
        commandChannel.trySend(
            element = NavigationCommand.NavigateBack(
                destinationId,
                inclusive
            )
        )
    }

    /** Leaves the current screen for the one below it. */
    fun goBack() {
        navigateBack()
    }

    /**
     * Returns to the start screen. Screens that call it (the onboarding tutorial) are opened
     * right on top of it, so this pops the current one.
     */
    fun goHome() {
        navigateBack()
    }

    /** Opens the QR export of all accounts (the transfer section's "export to QR"). */
    fun showQrExportScreen() {
        navigateTo(ActionOnlyNavDirections(R.id.action_transferAccountsSectionFragment_to_qrExportAccountsFragment))
    }

    /** Opens the export of all accounts to a file (the transfer section's "export to file"). */
    fun showFileExportScreen() {
        navigateTo(ActionOnlyNavDirections(R.id.action_transferAccountsSectionFragment_to_fileExportFragment))
    }

    /** Opens the debug section's remote-config override screen. */
    fun showFirebaseFeatureFlagsScreen() {
        navigateTo(ActionOnlyNavDirections(R.id.action_debugSectionFragment_to_debugRemoteConfigOverrideFragment))
    }

    /** Opens a section of the settings list, by the settings screen's action to it. */
    fun openSettingsSection(section: SettingsSection) {
        val actionId = when (section) {
            SettingsSection.FREEMIUM_WATCH -> R.id.action_settingsFragment_to_watchSettingsFragment
            SettingsSection.APP_LOCK -> R.id.action_settingsFragment_to_appLockSectionFragment
            SettingsSection.CLOUD_SYNC -> R.id.action_settingsFragment_to_cloudSyncSectionFragment
            SettingsSection.SECURITY_CHECKUP -> R.id.action_settingsFragment_to_mitaLinFragment
            SettingsSection.TRANSFER_ACCOUNTS -> R.id.action_settingsFragment_to_transferAccountsSectionFragment
            SettingsSection.SCREENSHOTS -> R.id.action_settingsFragment_to_screenshotsSectionFragment
            SettingsSection.CODES -> R.id.action_settingsFragment_to_codesSectionFragment
            SettingsSection.APPEARANCE -> R.id.action_settingsFragment_to_appearanceSectionFragment
            SettingsSection.TROUBLESHOOTING -> R.id.action_settingsFragment_to_troubleshootingSectionFragment
            SettingsSection.RATE_AND_SHARE -> R.id.action_settingsFragment_to_rateAndShareSectionFragment
            SettingsSection.LEGAL_INFORMATION -> R.id.action_settingsFragment_to_legalSectionFragment
            SettingsSection.DEBUG -> R.id.action_settingsFragment_to_debugSectionFragment
        }
        navigateTo(ActionOnlyNavDirections(actionId))
    }
}
