/*
 * JSON response describing a pending request. It holds push data, TOTP account data, timing
 * values, a token, options and details of the login device. Each top-level property is mutable and
 * has a default, and nested types group related fields.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

/**
 * A plain class whose properties all have initializers, so Kotlin gives it a no-arg constructor.
 * Fields missing from the JSON keep these defaults.
 */
class RequestInfoResponse {

    @field:SerializedName("push_data")
    var pushData: PushData? = null

    @field:SerializedName("totp_to_push_data")
    var totpToPushData: TotpToPushData? = null

    /**
     * Stays 0 when the JSON omits it; the same holds for the timeout and server time below.
     */
    @field:SerializedName("request_time")
    var requestTime: Long = 0

    @field:SerializedName("request_timeout")
    var requestTimeout: Long = 0

    @field:SerializedName("server_time")
    var serverTime: Long = 0

    @field:SerializedName("token")
    var token: String? = null

    @field:SerializedName("options")
    var options: Options? = null

    @field:SerializedName("login_device_info")
    var loginDeviceInfo: DeviceInfo? = null

    data class PushData(
        @field:SerializedName("user_id") val userId: String,
        @field:SerializedName("user_email") val userEmail: String
    )

    /**
     * Both flags are nullable Booleans, so an absent value reads as null rather than false.
     */
    data class Options(
        @field:SerializedName("require_extra_auth") val requireExtraAuth: Boolean?,
        @field:SerializedName("require_gps") val requireGps: Boolean?
    )

    /**
     * Only the coordinates are nullable; the browser, platform, location names and IP are typed as
     * non-null strings.
     */
    data class DeviceInfo(
        @field:SerializedName("browser_type") val browser: String,
        @field:SerializedName("platform_type") val platform: String,
        @field:SerializedName("city") val city: String,
        @field:SerializedName("country_name") val country: String,
        @field:SerializedName("latitude") val latitude: Double?,
        @field:SerializedName("longitude") val longitude: Double?,
        @field:SerializedName("remote_ip") val ip: String
    )

    /**
     * Mutable account fields: an account id, a domain and a user name.
     */
    data class TotpToPushData(
        @field:SerializedName("account_id") var accountId: String,
        @field:SerializedName("domain") var domain: String,
        @field:SerializedName("user_name") var userName: String
    )
}
