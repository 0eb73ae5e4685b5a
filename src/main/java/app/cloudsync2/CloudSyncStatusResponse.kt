package app.cloudsync2

import com.google.gson.annotations.SerializedName

/**
 * Cloud sync status, carrying whether multi-factor authentication is enabled.
 */
data class CloudSyncStatusResponse(
    @SerializedName("multifactorEnabled")
    var multiFactorEnabled: String? = null
)
