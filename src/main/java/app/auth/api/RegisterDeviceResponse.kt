/*
 * JSON response carrying a device id and device secret, both non-null Kotlin strings.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

data class RegisterDeviceResponse(
    @field:SerializedName("device_id") val deviceId: String,
    @field:SerializedName("device_secret") val deviceSecret: String
)
