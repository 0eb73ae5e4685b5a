/*
 * JSON body for registering a device. The secondary constructor fixes app type and device type, so
 * callers pass only the name, notification id and optional token.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

data class RegisterDeviceRequest(
    @field:SerializedName("app_type") val appType: String,
    @field:SerializedName("device_name") val deviceName: String,
    @field:SerializedName("device_type") val deviceType: String,
    @field:SerializedName("notification_id") val notificationId: String,
    @field:SerializedName("token") val token: String?
) {

    // App and device type are always the same values.
    constructor(deviceName: String, notificationId: String, token: String?) :
        this("lastpass", deviceName, "android", notificationId, token)

    /**
     * Declared in the body, not the constructor, so it is always true and callers cannot set it.
     * It is left out of equals, copy and toString.
     */
    @field:SerializedName("use_lp_push")
    val useLpPush: Boolean = true
}
