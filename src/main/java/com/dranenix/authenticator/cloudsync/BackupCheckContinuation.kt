package com.dranenix.authenticator.cloudsync

import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow.BackupState
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository.BackupStatus

/**
 * Checks whether there is a backup on the server
 * and whether the backup was made on this device or not
 */
internal suspend fun CloudSyncBackupWorkflow.checkBackupOnServer() {
    try {
        // pendingAccount must be set before this runs. The !! throws otherwise, and that throwable
        // goes to handleError like any other failure.
        when (val backupStatus = repository.fetchDeviceCredentials(pendingAccount!!)) {
            BackupStatus.NoBackup -> startBackup()
            BackupStatus.NoData -> {
                val latestBackup = preferences.rawPreferences.getLong(
                    "cloud_sync_last_backup_time",
                    0
                )

                // A recorded last backup time means this device has backed up before, so it backs
                // up again without asking. Zero or missing means the user is asked first.
                if (latestBackup > 0) {
                    startBackup()
                    return
                }

                setState(BackupState.ReplacePreviousBackupDialogGeneric)
            }

            is BackupStatus.Data -> {
                // Only a backup from another device asks for confirmation. A backup from this
                // device is simply replaced.
                if (backupStatus.localDeviceId != repository.getLocalKey()) {
                    // Ask user if we should override LP credentials
                    setState(BackupState.ReplacePreviousBackupDialog(name.orEmpty(), backupStatus.deviceName))
                    return
                }

                startBackup()
            }
        }
    } catch (err: Throwable) {
        handleError(err)
    }
}
