/*
 * Turns backup UI actions into workflow state changes, analytics events and one-shot BackupEvent
 * requests. It passes the workflow's uiState and eventFlow through unchanged as state and outcome,
 * and adds its own event flow. Actions that leave the flow send their event first and then run
 * reportFailure. That method clears the unfinished-backup flag, tracks the failure, sets Idle and
 * navigates back in full-screen mode. Hand-offs to the other app and finish navigate the same way
 * but set Retry.
 */
package app.cloudsync.backup

import app.analytics.CloudSyncAnalytics
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.checkBackupOnServer
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import app.common.AnalyticsParamsFactory
import com.segment.analytics.Properties
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BackupActionsImpl(
    val cloudSyncWorkflow: CloudSyncBackupWorkflow,
    private val cloudSyncRepository: CloudSyncRepository,
    private val segment: CloudSyncAnalytics
) : BackupActions {

    /**
     * With UNLIMITED capacity, trySend never drops an event for lack of room, so events sent
     * before anyone collects are kept.
     */
    private val eventChannel = Channel<BackupEvent>(Channel.UNLIMITED)

    val state: StateFlow<CloudSyncBackupWorkflow.BackupState> = cloudSyncWorkflow.uiState

    val outcome: Flow<CloudSyncBackupWorkflow.BackupResult> = cloudSyncWorkflow.eventFlow

    /**
     * receiveAsFlow hands each event to only one collector, so two collectors would split events
     * between them rather than each seeing all of them.
     */
    val event: Flow<BackupEvent> = eventChannel.receiveAsFlow()

    override fun confirm() {
        segment.trackConfirmationPrompt("Confirm")

        // The pendingAccount must be set before confirm runs; if it is null, the !! throws
        // NullPointerException before anything is tracked or stored.
        val account = cloudSyncWorkflow.pendingAccount!!
        val encryptedUserId = account.username
        cloudSyncWorkflow.preferences.putString("cloud_sync_user_id_encrypted", encryptedUserId)

        // Progress is set before the server check is launched, so the UI already shows progress
        // while the check runs.
        cloudSyncWorkflow.setState(CloudSyncBackupWorkflow.BackupState.Progress)

        // The check is launched in the workflow's applicationScope, so confirm returns without
        // waiting for it.
        cloudSyncWorkflow.applicationScope.launch { cloudSyncWorkflow.checkBackupOnServer() }
    }

    override fun openMfaGuide() {
        eventChannel.trySend(BackupEvent.OpenEnableMfaGuide)
        reportFailure()
    }

    override fun retry() {
        cloudSyncWorkflow.backup()
    }

    override fun repromptLastPassPwm() {
        // The repository's local key travels inside the event so the receiving app can identify
        // the session.
        val token = cloudSyncRepository.getLocalKey()

        eventChannel.trySend(BackupEvent.OpenLastPassPwmToRepromptUser(token))

        with(cloudSyncWorkflow) {
            if (displayMode.isFullScreen()) {
                uiEvents.navigateBack(R.id.navigation_alerts, true)
            }
        }
        // Retry is set after the hand-off rather than Idle, and no failure is reported.
        cloudSyncWorkflow.setState(CloudSyncBackupWorkflow.BackupState.Retry)
    }

    override fun reportFailure() {
        cloudSyncWorkflow.preferences.putBoolean("cloud_sync_unfinished_backup", false)

        // The state is read before setState(Idle) below, so Outcome records where the attempt
        // stopped, such as the toString of Connecting, and not Idle.
        val outcome = cloudSyncWorkflow.uiState.value.toString()
        val analytics = segment
        val client = analytics.provider.client
        // A pending enable attempt is reported as a failed enable before the failure itself
        if (CloudSyncAnalytics.isAllowedSource(analytics.source)) {
            val enabledParams = Properties()
            enabledParams.putValue("Method", analytics.source)
            enabledParams.putValue("Outcome", "Failure")
            client.track("Cloud Sync: Backup Enabled", enabledParams)
            // Clearing source ties this enable-failure event to the current attempt only.
            analytics.source = null
        }
        val failedParams = AnalyticsParamsFactory.create("Outcome", outcome)
        client.track("Cloud Sync: Backup Failed", failedParams)

        // Idle is set only after both analytics calls, so the captured outcome is unaffected.
        cloudSyncWorkflow.setState(CloudSyncBackupWorkflow.BackupState.Idle)
        with(cloudSyncWorkflow) {
            if (displayMode.isFullScreen()) {
                uiEvents.navigateBack(R.id.navigation_alerts, true)
            }
        }
    }

    override fun start() {
        cloudSyncWorkflow.startBackup()
    }

    override fun cancel() {
        // Cancel is tracked as the prompt answer and then handled the same way as any other
        // failure.
        segment.trackConfirmationPrompt("Cancel")
        reportFailure()
    }

    override fun finish() {
        with(cloudSyncWorkflow) {
            if (displayMode.isFullScreen()) {
                uiEvents.navigateBack(R.id.navigation_alerts, true)
            }
        }
        // Unlike reportFailure, this leaves the unfinished-backup flag and analytics untouched.
        cloudSyncWorkflow.setState(CloudSyncBackupWorkflow.BackupState.Retry)
    }

    override fun openEnableGuide() {
        eventChannel.trySend(BackupEvent.OpenEnableCloudBackupGuide)
        reportFailure()
    }

    override fun switchLastPassPwm() {
        segment.trackConfirmationPrompt("Switch")

        val token = cloudSyncRepository.getLocalKey()

        eventChannel.trySend(BackupEvent.OpenLastPassPwmToSwitchUser(token))

        with(cloudSyncWorkflow) {
            if (displayMode.isFullScreen()) {
                uiEvents.navigateBack(R.id.navigation_alerts, true)
            }
        }
        cloudSyncWorkflow.setState(CloudSyncBackupWorkflow.BackupState.Retry)
    }

    override fun openLastPassPwmStorePage() {
        eventChannel.trySend(BackupEvent.OpenLastPassPwmStorePage)
        reportFailure()
    }

    override fun dismiss() {
        // Dismiss returns the flow to the replace-previous-backup confirmation state rather than
        // ending it.
        cloudSyncWorkflow.setState(CloudSyncBackupWorkflow.BackupState.ReplacePreviousBackupConfirmationDialog)
    }
}
