/*
 * Runs a cloud backup restore and exposes its progress as stateFlow. restore() loads the session
 * info and maps each result either to a dialog state or, through finishRestore, to the finished
 * screen. On success it compares the session username with the stored one, then restores at once
 * or waits for confirmAccount. Failures from both launched coroutines reach the shared
 * errorHandler. That handler retries the whole flow once on encryption or unauthorized errors,
 * then maps exception types to finished states. Idle acts as the gate: restore() proceeds only
 * from Idle, so every exit path resets to it.
 */
package com.dranenix.authenticator.ui.cloudsync

import app.common.AnalyticsParamsFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker.SessionInfoResult
import com.dranenix.authenticator.ext.UnauthorizedException
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import com.dranenix.authenticator.ui.startup.ActionRestoreInProgressFragmentToRestoreFinishedFragment
import com.dranenix.authenticator.ui.startup.RestoreFinishedState
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment
import app.cloudsync.CloudSyncSessionInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import app.ui2.Navigator
import app.prefs.NpPreferences
import app.analytics.CloudSyncAnalytics
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject

class CloudSyncRestoreViewModel @Inject constructor(
    private val lastPassConnection: CloudSyncSessionChecker,
    private val repository: CloudSyncRepository,
    private val preferences: NpPreferences,
    private val cloudSyncSegment: CloudSyncAnalytics,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Set only by a Success load; confirmAccount and startRestore dereference it with !!, so they
     * must run after one.
     */
    private var sessionInfo: CloudSyncSessionInfo? = null
    /**
     * Only ever set to true, never reset here, so each ViewModel instance retries recovery at most
     * once.
     */
    private var encryptionRecoveryAttempted = false

    private val restoreState = MutableStateFlow<RestoreInProgressFragment.UiState>(RestoreInProgressFragment.UiState.Idle)
    val stateFlow = restoreState.asStateFlow()

    /**
     * Resets to Idle before navigating, so a later restore() is not blocked by the gate.
     */
    private fun finishRestore(finishedState: RestoreFinishedState) {
        updateState(RestoreInProgressFragment.UiState.Idle)

        val direction = ActionRestoreInProgressFragmentToRestoreFinishedFragment(finishedState)
        navigator.navigateTo(direction)
    }

    /**
     * Receives uncaught exceptions from both the session load and the backup restore.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        // log the exception if it's a type we care about
        if (throwable !is CancellationException &&
            throwable !is UnknownHostException &&
            throwable !is CloudSyncRepository.CloudSyncException
        ) {
            Logger2.logException("tagcloudsync", throwable)
        }

        // On the first encryption or unauthorized error, the flow restarts from the session load
        // and the handler returns without tracking a failure; on a later one, it logs and falls
        // through to the mapping below.
        if (throwable is CloudSyncRepository.CloudSyncEncryptionException || throwable is UnauthorizedException) {
            if (!encryptionRecoveryAttempted) {
                Logger2.logInfo("tagcloudsync", "Trying to recover session info")

                // analytics
                val analyticsParams = AnalyticsParamsFactory.create("Method", "Restore")
                cloudSyncSegment.provider.client
                    .track(
                        "Cloud Sync: Encryption key recovery started",
                        analyticsParams,
                    )
                // end analytics

                encryptionRecoveryAttempted = true
                // Needed before restore(), which otherwise returns at the Idle gate without
                // retrying.
                updateState(RestoreInProgressFragment.UiState.Idle)
                restore()
                return@CoroutineExceptionHandler
            } else {
                // analytics
                val analyticsParams = AnalyticsParamsFactory.create("Method", "Restore")
                cloudSyncSegment.provider.client
                    .track(
                        "Cloud Sync: Encryption key recovery failed",
                        analyticsParams,
                    )
                // end analytics

                Logger2.logError("tagcloudsync", "Unable to recover session info", throwable)
            }
        }

        // Each exception type gets its own analytics reason and finished state: push update gives
        // ManualRePair, empty backup gives NothingToRestore, and anything else gives Error.
        when (throwable) {
            is CloudSyncRepository.PushDeviceUpdateException -> {
                cloudSyncSegment.trackRestoreFailed("Push Repair")
                finishRestore(RestoreFinishedState.ManualRePair)
            }

            is CloudSyncRepository.EmptyBackupDataException -> {
                cloudSyncSegment.trackRestoreFailed("Empty")
                finishRestore(RestoreFinishedState.NothingToRestore)
            }

            else -> {
                cloudSyncSegment.trackRestoreFailed("Failure")
                finishRestore(RestoreFinishedState.Error)
            }
        }
    }

    fun restore() {
        // While connecting, restoring or showing a dialog, repeated calls are ignored, so no
        // second load starts.
        if (restoreState.value != RestoreInProgressFragment.UiState.Idle) {
            return
        }

        updateState(RestoreInProgressFragment.UiState.Connecting)

        viewModelScope.launch(errorHandler) {
            val sessionInfoResult = lastPassConnection.loadSessionInfo(false)
            when (sessionInfoResult) {
                is SessionInfoResult.ErrorLpNotInstalled -> {
                    updateState(RestoreInProgressFragment.UiState.LpNotInstalledDialog)
                }

                is SessionInfoResult.ErrorLpOutdated -> {
                    updateState(RestoreInProgressFragment.UiState.LpUpdateRequiredDialog)
                }

                is SessionInfoResult.ErrorInvalidSession -> {
                    updateState(RestoreInProgressFragment.UiState.NotLoggedInDialog)
                }

                is SessionInfoResult.ErrorLpSignatureMismatch -> {
                    // These three failures end on the Error screen; only the analytics reason
                    // differs.
                    cloudSyncSegment.trackRestoreFailed("PWM Signature Mismatch")
                    finishRestore(RestoreFinishedState.Error)
                }

                is SessionInfoResult.ErrorLpRequestProcessError -> {
                    cloudSyncSegment.trackRestoreFailed("PWM Error")
                    finishRestore(RestoreFinishedState.Error)
                }

                is SessionInfoResult.ErrorServerError -> {
                    cloudSyncSegment.trackRestoreFailed("Server Error")
                    finishRestore(RestoreFinishedState.Error)
                }

                is SessionInfoResult.Success -> {
                    sessionInfo = sessionInfoResult.sessionInfo

                    // make sure the username matches the stored one
                    val encUserName = preferences.getString("cloud_sync_user_id_encrypted", "")
                    // A match restores immediately; any mismatch asks the user to confirm the
                    // session's account first.
                    if (sessionInfoResult.sessionInfo.username == encUserName) {
                        // active account is the same, start restore
                        updateState(RestoreInProgressFragment.UiState.Progress)
                        startRestore()
                    } else {
                        // we're restoring a different account, show a confirmation UI
                        updateState(
                            RestoreInProgressFragment.UiState.ConfirmAccountDialog(sessionInfoResult.sessionInfo.username)
                        )
                    }
                }

                is SessionInfoResult.ErrorMfaDisabled -> {
                    // NO-OP
                }
            }
        }
    }

    /** The user goes to the password manager or the store; coming back (onResume) starts over. */
    fun awaitReturn() = updateState(RestoreInProgressFragment.UiState.Idle)

    /** The user keeps the password manager's account: it becomes the stored one and the restore runs. */
    fun confirmAccount() {
        // Throws NullPointerException if no Success load has happened; storing the username first
        // means the next restore() matches without asking.
        preferences.putString("cloud_sync_user_id_encrypted", sessionInfo!!.username)
        updateState(RestoreInProgressFragment.UiState.Progress)
        startRestore()
    }

    /** Leaves the restore; back where it was started from. */
    fun cancelRestore() {
        updateState(RestoreInProgressFragment.UiState.Idle)
        navigator.navigateBack()
    }

    /**
     * On success, the state goes to Idle and the flow ends on the Success screen; any exception
     * from restoreBackup skips both and goes to errorHandler.
     */
    private fun startRestore() {
        viewModelScope.launch(errorHandler) {
            repository.restoreBackup(sessionInfo!!)
            updateState(RestoreInProgressFragment.UiState.Idle)
            finishRestore(RestoreFinishedState.Success)
        }
    }

    /**
     * The only writer of the state; StateFlow ignores a value equal to the current one, so
     * consecutive Idle updates emit once.
     */
    private fun updateState(newState: RestoreInProgressFragment.UiState) {
        restoreState.value = newState
    }
}
