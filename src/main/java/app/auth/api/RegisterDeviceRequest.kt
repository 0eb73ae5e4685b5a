package app.auth.api

data class RegisterDeviceRequest(
    @field:W6.b_2("app_type") val appType: String,
    @field:W6.b_2("device_name") val deviceName: String,
    @field:W6.b_2("device_type") val deviceType: String,
    @field:W6.b_2("notification_id") val notificationId: String,
    @field:W6.b_2("token") val token: String?
) {

    // App and device type are always the same values.
    constructor(deviceName: String, notificationId: String, token: String?) :
        this("lastpass", deviceName, "android", notificationId, token)

    /**
     * Declared in the body, so it is always true and left out of equals, hashCode, copy and
     * toString.
     */
    @field:W6.b_2("use_lp_push")
    val useLpPush: Boolean = true
}
