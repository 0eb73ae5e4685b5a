/*
 * Runs a device security checkup and publishes the result as a state flow. runCheckup walks each
 * MitaLinAction entry on the main dispatcher, keeps those that apply here, and checks each one
 * against auth methods, biometrics, preferences, cloud sync, the update checker or root detection.
 * State is written once per run, with the full list and its counts.
 */
package mitalin

import accountsync.AuthenticatorUpToDateChecker
import app.cloudsync.CloudSyncStatusProvider
import app.prefs.NpPreferences
import app.ui.BiometricAuthenticator
import applock.AuthMethodRepository
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rootdetection.RootDetector

class MitaLinRunner(
    private val authMethodRepository: Lazy<AuthMethodRepository>,
    private val preferences: NpPreferences,
    private val rootDetector: RootDetector,
    private val upToDateChecker: AuthenticatorUpToDateChecker,
    private val biometrics: Lazy<BiometricAuthenticator>,
    private val cloudSyncService: CloudSyncStatusProvider,
    private val defaultDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
) {
    /**
     * SupervisorJob keeps the scope alive if one run throws, so later runCheckup calls can still
     * launch.
     */
    private val scope = CoroutineScope(mainDispatcher + SupervisorJob())
    private var checkupJob: Job? = null
    /**
     * Starts at the defaults of State, so until the first run finishes it reports no items and
     * isAllCompleted true.
     */
    private val _state = MutableStateFlow(State())
    val state = _state.asStateFlow()

    private suspend fun isAuthenticatorUpToDate() = upToDateChecker.isUpToDate()

    private suspend fun isCloudSyncAvailable() = cloudSyncService.provide().enabled

    fun runCheckup() {
        // Cancels a run still in progress so that a superseded checkup is stopped rather than left
        // to publish after this one.
        checkupJob?.cancel()
        checkupJob = scope.launch {
            val items = buildList {
                // Items keep the declaration order of MitaLinAction.entries.
                MitaLinAction.entries.forEach { action ->
                    // Only actions that apply to this device are listed
                    if (
                        when (action) {
                            MitaLinAction.EnableFingerprintLogin ->
                                authMethodRepository.get().hasAuthMethod("Fingerprint") &&
                                        biometrics.get().getAvailability().isAvailable
                            // Listed only when the cloud sync provider reports sync as enabled;
                            // completion is read separately from preferences.
                            MitaLinAction.EnableCloudSync -> isCloudSyncAvailable()
                            else -> true
                        }
                    ) {
                        add(
                            MitaLinItem(
                                action = action,
                                isCompleted = when (action) {
                                    // The when is an expression with no else branch, so any new
                                    // MitaLinAction entry needs its own completion rule here.
                                    MitaLinAction.EnableFingerprint ->
                                        authMethodRepository.get().hasAuthMethod("Fingerprint")

                                    // Listing needs biometrics to be available, while completion
                                    // needs them to be supported, each together with a fingerprint
                                    // auth method.
                                    MitaLinAction.EnableFingerprintLogin ->
                                        authMethodRepository.get().hasAuthMethod("Fingerprint") &&
                                                biometrics.get().getAvailability().isSupported

                                    MitaLinAction.EnablePatternLock ->
                                        authMethodRepository.get().hasPatternLock()

                                    MitaLinAction.EnableCloudSync ->
                                        preferences.rawPreferences.getBoolean("cloud_sync_enabled", false)

                                    MitaLinAction.EnableTapToReveal ->
                                        preferences.rawPreferences.getBoolean("tapToRevealEnabled", false)

                                    // Completion is inverted here: the item counts as done when
                                    // screenshots are not allowed.
                                    MitaLinAction.EnableScreenshots ->
                                        !preferences.isScreenshotsAllowed()

                                    MitaLinAction.UpdateAuthenticator ->
                                        isAuthenticatorUpToDate()

                                    // Root detection runs on the default dispatcher instead of the
                                    // main one; the item is done when the device is not rooted.
                                    MitaLinAction.DisallowLogin ->
                                        !withContext(defaultDispatcher) {
                                            rootDetector.isRooted()
                                        }

                                },
                            )
                        )
                    }
                }
            }

            // Example: eight items with three incomplete give remainingActions 3, completedActions
            // 5 and isAllCompleted false; an empty list gives 0, 0 and true.
            val remainingActions = items.count { !it.isCompleted }
            val completedActions = items.size - remainingActions
            _state.value = State(
                items = items,
                remainingActions = remainingActions,
                completedActions = completedActions,
                isAllCompleted = remainingActions == 0,
            )
        }
    }

    /**
     * Snapshot of one finished checkup; when set by runCheckup, the two counts sum to items.size.
     */
    data class State(
        val items: List<MitaLinItem> = emptyList(),
        val remainingActions: Int = 0,
        val completedActions: Int = 0,
        val isAllCompleted: Boolean = true,
    )
}
