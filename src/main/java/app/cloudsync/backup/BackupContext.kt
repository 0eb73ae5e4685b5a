package app.cloudsync.backup

import base.ComponentActivityBase
import com.dranenix.authenticator.ui.cloudsync.CloudSyncState

class BackupContext(
    val activity: ComponentActivityBase,
    val uiState: CloudSyncState,
)
