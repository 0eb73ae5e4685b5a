package com.dranenix.authenticator.cloudsync

/**
 * Tells the cloud backup that synced data changed: [onChange] gets the data key (for example
 * "KEY_TOTP") and the kind of change, as CloudSyncBackupWorkflow.onSyncDataChanged reads them.
 */
class BackupNotifier(private val onChange: (key: String, change: BackupChange) -> Unit) {
    enum class BackupChange {
        INSERT,
        UPDATE,
        DELETE,
        REPLACE,
    }

    fun notify(key: String, change: BackupChange) = onChange(key, change)
}
