/*
 * JSON body answering an authentication request with the device's credentials and token. The TOTP
 * code, signature and parameters are nullable, so each may be absent, and the location nested
 * inside the parameters may be absent too.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

/**
 * Authenticate request; [accept] tells whether the request is accepted or denied.
 */
data class AuthenticateRequest(
    @field:SerializedName("authenticated") val accept: Boolean,
    @field:SerializedName("device_id") val deviceId: String,
    @field:SerializedName("device_secret") val deviceSecret: String,
    @field:SerializedName("token") val token: String,
    @field:SerializedName("totp_code") val totpCode: String?,
    @field:SerializedName("signature") val signature: String?,
    @field:SerializedName("parameters") val parameters: Parameters?
) {

    /**
     * Optional extra context for the answer; at present it carries only a nullable location.
     */
    data class Parameters(
        @field:SerializedName("location") val location: Location?
    ) {

        /**
         * Each coordinate is a nullable Double, so latitude and longitude can be missing
         * independently of each other.
         */
        data class Location(
            @field:SerializedName("latitude") val latitude: Double?,
            @field:SerializedName("longitude") val longitude: Double?
        )
    }
}
