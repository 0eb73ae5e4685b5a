/*
 * Holds the activity and the shared CloudSyncState that the backup collectors update.
 */
package app.cloudsync.backup

import androidx.activity.ComponentActivity
import com.dranenix.authenticator.ui.cloudsync.CloudSyncState

class BackupContext(
    val activity: ComponentActivity,
    val uiState: CloudSyncState,
)
