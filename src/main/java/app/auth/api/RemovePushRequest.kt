package app.auth.api

/**
 * Remove push request.
 */
data class RemovePushRequest(
    @field:W6.b_2("device_id") val deviceId: String,
    @field:W6.b_2("device_secret") val deviceSecret: String,
    @field:W6.b_2("user_id") val userId: String
)
