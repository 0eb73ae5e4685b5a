/*
 * Shows or clears the inline progress indicator as backup states arrive. Connecting and Progress
 * launch showProgress in the CloudSyncState scope, but only when the workflow is not full screen.
 * The dismissed flag ensures only one job is launched. Any other state cancels that job, dismisses
 * the current snackbar and resets the flag.
 */
package app.cloudsync.backup

import androidx.activity.ComponentActivity
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import com.dranenix.authenticator.ui.MainViewModel
import com.dranenix.authenticator.ui.cloudsync.showProgress
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class BackupStateCollector<T>(
    private val backupContext: BackupContext,
    private val viewModel: MainViewModel,
    private val activity: ComponentActivity,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as CloudSyncBackupWorkflow.BackupState
        val uiState = backupContext.uiState
        if (state == CloudSyncBackupWorkflow.BackupState.Connecting || state == CloudSyncBackupWorkflow.BackupState.Progress) {
            val displayMode = viewModel.cloudSyncBackupDelegate.cloudSyncWorkflow.displayMode
            if (!displayMode.isFullScreen()) {
                val anchor = activity.window.decorView
                if (!uiState.dismissed) {
                    // The flag is set before launching, so Connecting followed by Progress starts
                    // only one progress job.
                    uiState.dismissed = true
                    val action = uiState.scope.launch { uiState.showProgress(anchor) }
                    // The job is kept so the else branch, or a Success result, can cancel it.
                    uiState.pendingAction = action
                }
            }
        } else {
            uiState.pendingAction?.cancel(null)
            uiState.snackbar?.dismiss()
            uiState.dismissed = false
        }
    }
}
