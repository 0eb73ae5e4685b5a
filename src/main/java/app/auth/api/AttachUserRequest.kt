package app.auth.api

/**
 * Token may be null here, unlike in AuthenticateRequest, where it is required.
 */
data class AttachUserRequest(
    @field:W6.b_2("device_id") val deviceId: String,
    @field:W6.b_2("device_secret") val deviceSecret: String,
    @field:W6.b_2("token") val token: String?
)
