/*
 * JSON body carrying a device id and secret plus an optional, nullable token.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

data class AttachUserRequest(
    @field:SerializedName("device_id") val deviceId: String,
    @field:SerializedName("device_secret") val deviceSecret: String,
    @field:SerializedName("token") val token: String?
)
