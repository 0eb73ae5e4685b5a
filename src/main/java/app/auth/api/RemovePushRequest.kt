package app.auth.api

import com.google.gson.annotations.SerializedName

/**
 * Remove push request.
 */
data class RemovePushRequest(
    @field:SerializedName("device_id") val deviceId: String,
    @field:SerializedName("device_secret") val deviceSecret: String,
    @field:SerializedName("user_id") val userId: String
)
