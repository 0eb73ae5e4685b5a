package app.cloudsync2

/**
 * Request body for a cloud sync backup.
 *
 * @param userData
 * The user data to back up.
 */
data class CloudSyncBackupRequest(
    @W6.b_2("userData") private val userData: String?
)
