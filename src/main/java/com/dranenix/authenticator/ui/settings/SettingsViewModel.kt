/*
 * Builds the settings screen state from the app lock method, the cloud sync status, the screenshot
 * preference and the runner's remaining action count, all fed through one combine that rebuilds
 * the ordered section list. loadSettings fills the first three, and they hold their defaults until
 * it runs. Section taps and back presses go straight to the navigator.
 */
package com.dranenix.authenticator.ui.settings

import com.dranenix.authenticator.R
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applock.AuthMethodRepository
import app.auth.AuthMethod
import app.cloudsync.CloudSyncStatusProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui2.Navigator
import app.prefs.NpPreferences
import mitalin.MitaLinRunner
import app.prefs2.KeyValueStore
import java.util.Calendar

/** ViewModel for the Settings screen. */
@Suppress("LongParameterList")
class SettingsViewModel(
    private val navigator: Navigator,
    private val authMethodRepository: AuthMethodRepository,
    private val preferences: NpPreferences,
    private val cloudSyncService: CloudSyncStatusProvider,
    private val settingsStore: KeyValueStore,
    mitaLinRunner: MitaLinRunner
) : ViewModel() {
    private val selectedAuthMethod = MutableStateFlow<AuthMethod?>(null)
    private val screenshotsAllowed = MutableStateFlow(false)
    /**
     * Only the remaining action count is used, and distinctUntilChanged keeps other runner updates
     * from rebuilding the section list.
     */
    private val mitaLinCount: Flow<Int> = mitaLinRunner.state
        .map { it.remainingActions }
        .distinctUntilChanged()
    private val cloudSyncStatus = MutableStateFlow<CloudSyncStatusProvider.Status?>(null)
    /**
     * combine emits only after every source has emitted once, so until mitaLinCount yields a first
     * value the state stays at its initial SettingsState().
     */
    private val _sections: Flow<ImmutableList<SettingsSectionItem>> = combine(
        selectedAuthMethod,
        cloudSyncStatus,
        screenshotsAllowed,
        mitaLinCount
    ) { authMethod, cloudSync, screenshotsAllowed, checkupCount ->
        val builder = SettingsSectionsBuilder()
        builder.authMethod = authMethod
        builder.isCloudSyncEnabled = cloudSync?.enabled ?: false
        builder.isScreenshotsEnabled = screenshotsAllowed
        builder.securityIssueCount = checkupCount
        // The debug section appears only when the build type is exactly internalRelease, with case
        // compared as well.
        builder.isDebugVisible = settingsStore.buildType.equals("internalRelease", ignoreCase = false)
        // Subtitles are string resource ids.
        buildList {
            add(builder.item(SettingsSection.FREEMIUM_WATCH))
            // With no app lock method set, the subtitle is null.
            add(builder.item(SettingsSection.APP_LOCK, subtitle = builder.authMethod?.titleResId))
            // Before the async status arrives, cloudSync is null, so isCloudSyncEnabled becomes
            // false and the subtitle reads off.
            add(
                builder.item(
                    SettingsSection.CLOUD_SYNC,
                    subtitle = when (builder.isCloudSyncEnabled) {
                        true -> R.string.settings_cloud_sync_on
                        false -> R.string.settings_cloud_sync_off
                        null -> null
                    }
                )
            )
            // A count of 0 gives a null badge, so a badge shows only for a nonzero count such as
            // 3.
            add(
                builder.item(
                    SettingsSection.SECURITY_CHECKUP,
                    badge = builder.securityIssueCount?.takeIf { it != 0 }
                )
            )
            add(builder.item(SettingsSection.TRANSFER_ACCOUNTS))
            add(
                builder.item(
                    SettingsSection.SCREENSHOTS,
                    subtitle = when (builder.isScreenshotsEnabled) {
                        true -> R.string.settings_screenshots_allowed
                        false -> R.string.settings_screenshots_not_allowed
                        null -> null
                    }
                )
            )
            add(builder.item(SettingsSection.CODES))
            add(builder.item(SettingsSection.APPEARANCE))
            add(builder.item(SettingsSection.TROUBLESHOOTING))
            add(builder.item(SettingsSection.RATE_AND_SHARE))
            add(builder.item(SettingsSection.LEGAL_INFORMATION))
            // Debug is appended last, after legal information.
            if (builder.isDebugVisible) {
                add(builder.item(SettingsSection.DEBUG))
            }
        }.toImmutableList()
    }.distinctUntilChanged()
    /**
     * The year is read once, when the view model is created.
     */
    private val copyrightContent = MutableStateFlow(
        CopyrightContent(
            versionName = "2.22.0",
            year = Calendar.getInstance()[Calendar.YEAR]
        )
    )
    val state: StateFlow<SettingsState> = combine(
        _sections,
        copyrightContent
    ) { sections, copyright ->
        SettingsState(sections, copyright)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        SettingsState()
    )

    // Reloads the app lock, screenshot and cloud sync values.
    fun loadSettings() {
        // Fingerprint is checked first and wins when both it and a pattern lock exist; with
        // neither, the method is null.
        val selectedAuthMethod = if (authMethodRepository.hasAuthMethod("Fingerprint")) {
            AuthMethod.FINGERPRINT
        } else if (authMethodRepository.hasPatternLock()) {
            AuthMethod.PATTERN
        } else {
            null
        }
        this.selectedAuthMethod.value = selectedAuthMethod
        this.screenshotsAllowed.value = preferences.isScreenshotsAllowed()
        // The cloud sync status is fetched in a coroutine and set after the other two values,
        // causing another rebuild when it changes.
        viewModelScope.launch {
            cloudSyncStatus.value = cloudSyncService.provide()
        }
    }

    fun openSection(section: SettingsSection) {
        navigator.openSettingsSection(section)
    }

    fun navigateBack() {
        navigator.navigateBack()
    }
}
