package app.cloudsync2

import com.google.gson.annotations.SerializedName

/**
 * Response of a cloud sync restore.
 */
data class CloudSyncRestoreResponse(
    @SerializedName("userData")
    var userData: String? = null,
    @SerializedName("userId")
    private var userId: String? = null
)
