package app.auth.api

/**
 * Not a data class: every field is mutable, with null or 0 when unset.
 */
class RequestInfoResponse {

    @field:W6.b_2("push_data")
    var pushData: PushData? = null

    @field:W6.b_2("totp_to_push_data")
    var totpToPushData: TotpToPushData? = null

    /**
     * The three times stay 0 when unset, so an unset time cannot be told from a real zero.
     */
    @field:W6.b_2("request_time")
    var requestTime: Long = 0

    @field:W6.b_2("request_timeout")
    var requestTimeout: Long = 0

    @field:W6.b_2("server_time")
    var serverTime: Long = 0

    @field:W6.b_2("token")
    var token: String? = null

    @field:W6.b_2("options")
    var options: Options? = null

    @field:W6.b_2("login_device_info")
    var loginDeviceInfo: DeviceInfo? = null

    data class PushData(
        @field:W6.b_2("user_id") val userId: String,
        @field:W6.b_2("user_email") val userEmail: String
    )

    data class Options(
        @field:W6.b_2("require_extra_auth") val requireExtraAuth: Boolean?,
        @field:W6.b_2("require_gps") val requireGps: Boolean?
    )

    /**
     * Latitude and longitude may be null; the other fields are required.
     */
    data class DeviceInfo(
        @field:W6.b_2("browser_type") val browser: String,
        @field:W6.b_2("platform_type") val platform: String,
        @field:W6.b_2("city") val city: String,
        @field:W6.b_2("country_name") val country: String,
        @field:W6.b_2("latitude") val latitude: Double?,
        @field:W6.b_2("longitude") val longitude: Double?,
        @field:W6.b_2("remote_ip") val ip: String
    )

    data class TotpToPushData(
        @field:W6.b_2("account_id") var accountId: String,
        @field:W6.b_2("domain") var domain: String,
        @field:W6.b_2("user_name") var userName: String
    )
}
