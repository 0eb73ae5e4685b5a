package app.cloudsync.backup

import base.ComponentActivityBase
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import com.dranenix.authenticator.ui.MainViewModel
import com.dranenix.authenticator.ui.cloudsync.CloudSyncShowProgressCoroutine
import common.mlkit.SharedUtils
import kotlinx.coroutines.flow.FlowCollector

internal class BackupStateCollector<T>(
    private val backupContext: BackupContext,
    private val viewModel: MainViewModel,
    private val activity: ComponentActivityBase,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as CloudSyncBackupWorkflow.BackupState
        val uiState = backupContext.uiState
        if (state == CloudSyncBackupWorkflow.BackupState.Connecting || state == CloudSyncBackupWorkflow.BackupState.Progress) {
            val displayMode = viewModel.cloudSyncBackupDelegate.workflow.displayMode
            if (!displayMode.isFullScreen) {
                val anchor = activity.window.decorView
                if (!uiState.dismissed) {
                    uiState.dismissed = true
                    val action = SharedUtils.async(
                        uiState.scope,
                        null,
                        CloudSyncShowProgressCoroutine(uiState, anchor, null),
                        3,
                    )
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
