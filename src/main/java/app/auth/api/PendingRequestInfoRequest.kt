package app.auth.api

/**
 * Carries only device credentials and no token, unlike RequestInfoRequest.
 */
data class PendingRequestInfoRequest(
    @field:W6.b_2("device_id") val deviceId: String,
    @field:W6.b_2("device_secret") val deviceSecret: String
)
