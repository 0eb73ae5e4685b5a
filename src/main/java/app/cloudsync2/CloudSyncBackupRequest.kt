package app.cloudsync2

import com.google.gson.annotations.SerializedName

/**
 * Request body for a cloud sync backup.
 *
 * @param userData
 * The user data to back up.
 */
data class CloudSyncBackupRequest(
    @SerializedName("userData") private val userData: String?
)
