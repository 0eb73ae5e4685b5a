package app.auth.api

/**
 * Update device credentials request.
 */
data class UpdateDeviceCredentialsRequest(
    @field:W6.b_2("device_id") val deviceId: String?,
    @field:W6.b_2("device_secret") val deviceSecret: String?,
    @field:W6.b_2("notification_id") val notificationId: String?,
    @field:W6.b_2("device_type") val deviceType: String?,
    @field:W6.b_2("device_name") val deviceName: String?,
    @field:W6.b_2("app_type") val appType: String?
) {

    // Device and app type are always the same values.
    constructor(deviceId: String?, deviceSecret: String?, notificationId: String?, deviceName: String?) :
        this(deviceId, deviceSecret, notificationId, "android", deviceName, "lastpass")

    /**
     * Declared in the body, so it is always true and excluded from equals, hashCode, copy and
     * toString. Every constructor field may be null.
     */
    @field:W6.b_2("use_lp_push")
    val usePushLp: Boolean = true
}
