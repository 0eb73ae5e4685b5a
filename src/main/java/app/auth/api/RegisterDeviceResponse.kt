package app.auth.api

/**
 * The same device id and secret pair the other requests here carry.
 */
data class RegisterDeviceResponse(
    @field:W6.b_2("device_id") val deviceId: String,
    @field:W6.b_2("device_secret") val deviceSecret: String
)
