/*
 * On a Success result, clears the progress job and snackbar left by BackupStateCollector, then
 * shows a short confirmation snackbar. That snackbar is stored in CloudSyncState so a later
 * non-progress state can dismiss it. Only Success is handled.
 */
package app.cloudsync.backup

import androidx.activity.ComponentActivity
import com.google.android.material.snackbar.Snackbar
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import kotlinx.coroutines.flow.FlowCollector

class SnackbarEffectCollector<T>(
    private val backupContext: BackupContext,
    private val activity: ComponentActivity,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value as CloudSyncBackupWorkflow.BackupResult) {
            CloudSyncBackupWorkflow.BackupResult.Success -> {
                val uiState = backupContext.uiState

                val anchor = activity.window.decorView
                uiState.pendingAction?.cancel(null)
                uiState.snackbar?.dismiss()
                // Resetting dismissed lets a later Connecting or Progress state show progress
                // again.
                uiState.dismissed = false

                val text = anchor.resources.getText(R.string.cloud_sync_backup_enabled_msg)
                val snackbar = Snackbar.make(anchor, text, Snackbar.LENGTH_SHORT)
                snackbar.show()

                // Stored so BackupStateCollector's else branch can dismiss it.
                uiState.snackbar = snackbar
            }
        }
    }
}
