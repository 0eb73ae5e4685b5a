package app.auth.api

/**
 * Authenticate request; [accept] tells whether the request is accepted or denied.
 */
data class AuthenticateRequest(
    @field:W6.b_2("authenticated") val accept: Boolean,
    @field:W6.b_2("device_id") val deviceId: String,
    @field:W6.b_2("device_secret") val deviceSecret: String,
    @field:W6.b_2("token") val token: String,
    @field:W6.b_2("totp_code") val totpCode: String?,
    @field:W6.b_2("signature") val signature: String?,
    @field:W6.b_2("parameters") val parameters: Parameters?
) {

    /**
     * This object and its location may each be null.
     */
    data class Parameters(
        @field:W6.b_2("location") val location: Location?
    ) {

        /**
         * Latitude and longitude are separately nullable, so one may be sent without the other.
         */
        data class Location(
            @field:W6.b_2("latitude") val latitude: Double?,
            @field:W6.b_2("longitude") val longitude: Double?
        )
    }
}
