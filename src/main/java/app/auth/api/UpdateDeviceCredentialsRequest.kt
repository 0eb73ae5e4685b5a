/*
 * JSON body for updating a device's credentials. Every constructor field is nullable, and the
 * secondary constructor fills device type and app type with fixed values.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

/**
 * Update device credentials request.
 */
data class UpdateDeviceCredentialsRequest(
    @field:SerializedName("device_id") val deviceId: String?,
    @field:SerializedName("device_secret") val deviceSecret: String?,
    @field:SerializedName("notification_id") val notificationId: String?,
    @field:SerializedName("device_type") val deviceType: String?,
    @field:SerializedName("device_name") val deviceName: String?,
    @field:SerializedName("app_type") val appType: String?
) {

    // Device and app type are always the same values.
    constructor(deviceId: String?, deviceSecret: String?, notificationId: String?, deviceName: String?) :
        this(deviceId, deviceSecret, notificationId, "android", deviceName, "lastpass")

    /**
     * Body property, always true and not settable by callers. It is excluded from the data class's
     * equals, copy and toString.
     */
    @field:SerializedName("use_lp_push")
    val usePushLp: Boolean = true
}
