/*
 * Runs a cloud backup as a small state machine whose current step is published through uiState.
 * backup() checks that no run is active and marks a backup as unfinished. It then checks
 * federation and session info on applicationScope, and either opens a dialog state, reports
 * failure, or stores the session in pendingAccount for startBackup() to upload. Results go through
 * onBackupSuccess and onBackupFailed: these navigate through uiEvents in full-screen modes, and
 * otherwise set a state or send on eventFlow. handleError reruns the whole flow once for
 * encryption or authorization errors, and failures while the app is in the background also post a
 * notification.
 */
package com.dranenix.authenticator.cloudsync

import app.accountstate.AccountState
import app.accountstate.AccountType
import accounttype.AccountTypeRepository
import app.di.CloudBackupAction
import app.analytics.CloudSyncAnalytics
import androidx.annotation.Keep
import cloudsync.backup.BackupInProgressToBackupFinishedAction
import app.cloudsync.CloudSyncSessionInfo
import kotlinx.coroutines.flow.asStateFlow
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker.SessionInfoResult
import com.dranenix.authenticator.ext.UnauthorizedException
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle2.ActivityTracker
import logging.Logger2
import app.ui2.Navigator
import notification.MainNotification
import notification.PushNotificationManager
import app.prefs.NpPreferences
import mitalin.MitaLinRunner
import app.common.AnalyticsParamsFactory
import app.di.BaseApplication
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class CloudSyncBackupWorkflow(
    private val lastPassConnection: CloudSyncSessionChecker,
    internal val repository: CloudSyncRepository,
    internal val preferences: NpPreferences,
    private val pushNotificationManager: PushNotificationManager,
    private val lifecycleCallback: ActivityTracker,
    internal val name: String?,
    private val cloudSyncSegment: CloudSyncAnalytics,
    private val mitaLinRunner: MitaLinRunner,
    private val accountStatus: AccountTypeRepository,
    internal val applicationScope: CoroutineScope,
) {
    /**
     * Holds the current step. backup() reads it to decide whether a new run may start, and uiState
     * exposes it read-only.
     */
    private val stateFlow = MutableStateFlow<BackupState>(BackupState.Idle)

    /**
     * The channel has unlimited capacity, so the trySend in onBackupSuccess never fails for lack
     * of room. Events wait until a collector of eventFlow takes them, and each event goes to one
     * collector.
     */
    private val eventChannel = Channel<BackupResult>(Channel.UNLIMITED)

    val eventFlow = eventChannel.receiveAsFlow()

    val uiEvents = Navigator()

    /**
     * Set only after session info loads successfully. startBackup() uploads for this account, so
     * it must follow such a load; if the value is null, its !! throws inside the try and the run
     * ends in handleError.
     */
    internal var pendingAccount: CloudSyncSessionInfo? = null
    /**
     * Lets encryption or authorization errors trigger only one automatic retry per instance,
     * because nothing in this class sets it back to false.
     */
    private var sessionRecoveryAttempted: Boolean = false
    /**
     * The mode of the latest run. It is the default for later backup() calls, including the retry,
     * and decides how success and failure are reported.
     */
    internal var displayMode: DisplayMode = DisplayMode.COMPACT

    /**
     * Dialog states wait for the user, and Connecting and Progress mark a run underway. Only Idle,
     * Retry, Error and AccountsNotSavedDialog let backup() start a new run.
     */
    sealed class BackupState(private val label: String) {
        data object Idle : BackupState("Idle")

        data object LpNotInstalledDialog : BackupState("LP not found")
        data object LpUpdateRequiredDialog : BackupState("LP update required")
        data object NotLoggedInDialog : BackupState("LP not logged in")
        data object FederatedAccountDialog : BackupState("Federated account detected")

        data class ReplacePreviousBackupDialog(val thisDeviceName: String, val otherDeviceName: String) : BackupState("Previous backup on server")
        data object ReplacePreviousBackupDialogGeneric : BackupState("Unknown previous backup on server")

        data class ConfirmAccountDialog(val email: String) : BackupState("Confirming")

        data object MfaDisabledDialog : BackupState("Multifactor disabled")
        data object AccountsNotSavedDialog : BackupState("Backup failed previously")
        data object ReplacePreviousBackupConfirmationDialog : BackupState("Replace previous backup on server confirmation")

        data object Connecting : BackupState("Connecting")
        data object Progress : BackupState("Backing up")
        data object Retry : BackupState("Retry")
        data object Error : BackupState("Error")

        override fun toString(): String {
            return label
        }
    }

    val uiState = stateFlow.asStateFlow()

    sealed interface BackupResult {
        data object Success : BackupResult
    }

    @Keep
    enum class DisplayMode {
        FULL_SCREEN_SAVE,
        FULL_SCREEN_REFRESH,
        COMPACT;

        fun isFullScreen() = this == FULL_SCREEN_SAVE || this == FULL_SCREEN_REFRESH

        fun isSave() = this == FULL_SCREEN_SAVE
    }

    /**
     * Starts a compact backup when cloud sync is enabled and the synced accounts or codes changed.
     * The BackupNotifier that TotpRepository calls hands its changes here.
     */
    fun onSyncDataChanged(key: String, changeType: BackupNotifier.BackupChange) {
        if (preferences.rawPreferences.getBoolean("cloud_sync_enabled", false)) {
            // A folder-and-accounts change always starts a backup, and a TOTP change does too
            // unless its type is REPLACE. Any other key is ignored, and nothing happens while
            // cloud_sync_enabled is false.
            if (key == "KEY_FOLDER_AND_ACCOUNTS") {
                backup(DisplayMode.COMPACT, "Update")
            } else if (key == "KEY_TOTP" && changeType != BackupNotifier.BackupChange.REPLACE) {
                backup(DisplayMode.COMPACT, "Update")
            }
        }
    }

    fun backup(displayMode: DisplayMode = this.displayMode, source: String? = null) {
        // A data change that arrives during Connecting, Progress or an open dialog is dropped, not
        // queued.
        val state = stateFlow.value
        if (state != BackupState.Idle
            && state != BackupState.Retry
            && state != BackupState.Error
            && state != BackupState.AccountsNotSavedDialog
        ) {
            return
        }

        // Stored before the coroutine starts, so this run's results and any retry use this mode.
        this.displayMode = displayMode
        // Only calls that pass a source record analytics. The retry from handleError passes none,
        // so it neither tracks "Backup Began" nor changes cloudSyncSegment.source.
        if (source != null) {
            cloudSyncSegment.source = source
            val properties = AnalyticsParamsFactory.create("Method", source)
            cloudSyncSegment.provider.client.track("Cloud Sync: Backup Began", properties)
        }

        // Cleared only after a successful upload in startBackup, so a failure or an abandoned
        // dialog leaves it true.
        preferences.putBoolean("cloud_sync_unfinished_backup", true)

        setState(BackupState.Connecting)

        if (displayMode.isFullScreen()) {
            uiEvents.navigateTo(CloudBackupAction(displayMode))
        }

        applicationScope.launch {
            // A federated account stops here with a dialog. It returns early, so no session is
            // loaded and no background notification is posted.
            if (isFederated()) {
                setState(BackupState.FederatedAccountDialog)
                return@launch
            }

            val result = lastPassConnection.loadSessionInfo(true)
            // ErrorLpSignatureMismatch, ErrorLpRequestProcessError and ErrorServerError report
            // failure at once. The other errors open a dialog state that the user must resolve.
            when (result) {
                is SessionInfoResult.ErrorInvalidSession -> {
                    setState(BackupState.NotLoggedInDialog)
                }

                is SessionInfoResult.ErrorLpSignatureMismatch -> {
                    onBackupFailed()
                }
                is SessionInfoResult.ErrorLpNotInstalled -> {
                    setState(BackupState.LpNotInstalledDialog)
                }
                is SessionInfoResult.ErrorLpOutdated -> {
                    setState(BackupState.LpUpdateRequiredDialog)
                }
                is SessionInfoResult.ErrorMfaDisabled -> {
                    setState(BackupState.MfaDisabledDialog)
                }
                is SessionInfoResult.ErrorLpRequestProcessError -> {
                    onBackupFailed()
                }
                is SessionInfoResult.ErrorServerError -> {
                    onBackupFailed()
                }

                is SessionInfoResult.Success -> {
                    pendingAccount = result.sessionInfo
                    // Only a session username equal to the stored user id skips
                    // ConfirmAccountDialog and moves straight to Progress and the server check.
                    if (result.sessionInfo.username == preferences.getString("cloud_sync_user_id_encrypted", "")) {
                        setState(BackupState.Progress)
                        applicationScope.launch { checkBackupOnServer() }
                    } else {
                        setState(BackupState.ConfirmAccountDialog(result.sessionInfo.username))
                    }
                }
            }

            // Every non-Success result, including those that only open a dialog, posts the failure
            // notification when the app is not in the foreground.
            if (result !is SessionInfoResult.Success && !lifecycleCallback.isForeground) {
                cloudSyncSegment.trackEvent("Cloud Sync: Backup Failed Notification")
                pushNotificationManager.showNotification(MainNotification(context = pushNotificationManager.appContext as BaseApplication))
            }
        }
    }

    /**
     * Turning sync on runs a full-screen backup, which sets the preference once it uploads;
     * turning it off only clears the preference.
     */
    fun setCloudSyncEnabled(enabled: Boolean) {
        if (enabled) {
            backup(DisplayMode.FULL_SCREEN_SAVE, "Settings")
        } else {
            preferences.putBoolean("cloud_sync_enabled", false)
        }
    }

    /** "Refresh now": backs up again, through the account choice, in full-screen refresh mode. */
    fun selectBackupAccount() = backup(DisplayMode.FULL_SCREEN_REFRESH, "Settings")

    /**
     * True only when the account type has loaded and is FEDERATED. A state that is still loading
     * or that failed counts as not federated.
     */
    private suspend fun isFederated() = accountStatus.getLoggedInUsersAccountType().let { it is AccountState.Loaded && it.accountType == AccountType.FEDERATED }

    internal fun setState(newState: BackupState) {
        stateFlow.value = newState
    }

    internal fun handleError(exception: Throwable) {
        // Cancellation, unknown-host and CloudSyncException errors are not logged as exceptions;
        // every other Throwable is.
        when (exception) {
            is CancellationException, is UnknownHostException, is CloudSyncRepository.CloudSyncException -> Unit
            else -> Logger2.logException("tagcloudsync", exception)
        }

        // Example: the first CloudSyncEncryptionException of a COMPACT run sets the flag, moves to
        // Retry and calls backup(), which accepts Retry and reruns the session check in COMPACT
        // mode. A second such error logs "Unable to recover session info" and falls through to the
        // failure handling below.
        when (exception) {
            is CloudSyncRepository.CloudSyncEncryptionException, is UnauthorizedException -> {
                if (!sessionRecoveryAttempted) {
                    Logger2.logInfo("tagcloudsync", "Trying to recover session info")
                    val properties = AnalyticsParamsFactory.create("Method", "Backup")
                    cloudSyncSegment.provider.client.track("Cloud Sync: Encryption key recovery started", properties)
                    sessionRecoveryAttempted = true
                    setState(BackupState.Retry)
                    backup()
                    // Returning here skips the notification and onBackupFailed, so the first
                    // recoverable error is never reported as a failure.
                    return
                } else {
                    Logger2.logError("tagcloudsync", "Unable to recover session info", exception)
                    val properties = AnalyticsParamsFactory.create("Method", "Backup")
                    cloudSyncSegment.provider.client.track("Cloud Sync: Encryption key recovery failed", properties)
                }
            }
        }

        if (!lifecycleCallback.isForeground) {
            cloudSyncSegment.trackEvent("Cloud Sync: Backup Failed Notification")
            pushNotificationManager.showNotification(MainNotification(context = pushNotificationManager.appContext as BaseApplication))
        }
        onBackupFailed()
    }

    private fun onBackupFailed() {
        // A full-screen run returns to Idle and shows the finished screen with Error. A compact
        // run stays in Error, which backup() accepts as a start state, so the next data change
        // tries again.
        if (displayMode.isFullScreen()) {
            setState(BackupState.Idle)
            uiEvents.navigateTo(BackupInProgressToBackupFinishedAction(BackupFinishedState.Error, displayMode))
        } else {
            setState(BackupState.Error)
        }
    }

    private fun onBackupSuccess() {
        // Set to Idle before reporting, so a new run can start as soon as the result is delivered.
        setState(BackupState.Idle)
        if (displayMode.isFullScreen()) {
            uiEvents.navigateTo(BackupInProgressToBackupFinishedAction(BackupFinishedState.Success, displayMode))
        } else {
            eventChannel.trySend(BackupResult.Success)
        }
    }

    fun startBackup() {
        // Progress is set before the upload begins, so backup() ignores calls for as long as the
        // upload runs.
        setState(BackupState.Progress)
        applicationScope.launch {
            // Once the coroutine runs, cancellation does not interrupt the upload, the preference
            // write or the reporting of the result.
            withContext(NonCancellable) {
                try {
                    repository.uploadBackup(pendingAccount!!)
                    preferences.putBoolean("cloud_sync_unfinished_backup", false)
                    onBackupSuccess()
                } catch (exception: Throwable) {
                    handleError(exception)
                }
            }
        }
    }
}
