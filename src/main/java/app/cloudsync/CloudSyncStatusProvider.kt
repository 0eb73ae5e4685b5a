/*
 * Builds a snapshot of cloud sync state from preferences, and reports sync as enabled only when
 * the repository holds accounts and the stored flag is true.
 */
package app.cloudsync

import app.database.TotpRepository
import app.prefs.NpPreferences

class CloudSyncStatusProvider(
    val preferences: NpPreferences,
    val totpRepository: TotpRepository
) {
    data class Status(
        val isAvailable: Boolean,
        val enabled: Boolean,
        val lastBackupDate: Long,
        val userName: String
    )

    suspend fun provide(): Status {
        val accountsExist = totpRepository.hasAccounts()
        val enabled = accountsExist && preferences.rawPreferences.getBoolean("cloud_sync_enabled", false)
        /**
         * When sync is not enabled, the backup time is 0 and the user name is empty, whatever the
         * preferences hold.
         */
        val lastBackupDate = if (enabled) preferences.rawPreferences.getLong("cloud_sync_last_backup_time", 0L) else 0L
        val userName = if (enabled) preferences.getString("cloud_sync_user_id_encrypted", "") else ""
        return Status(
            accountsExist,
            enabled,
            lastBackupDate,
            userName
        )
    }
}
