/*
 * Gson model carrying a device id and device secret, both nullable.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

data class UpdateDeviceCredentialsResponse(

    @SerializedName("device_id")
    val deviceId: String?,
    
    @SerializedName("device_secret")
    val deviceSecret: String?
)
