/*
 * JSON body that identifies a device by its id and secret alone, with no token.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

data class PendingRequestInfoRequest(
    @field:SerializedName("device_id") val deviceId: String,
    @field:SerializedName("device_secret") val deviceSecret: String
)
