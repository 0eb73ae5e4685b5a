package app.auth.api

/**
 * Carries only the token, with no device id or secret.
 */
data class RequestInfoRequest(
    @field:W6.b_2("token") val token: String
)
