package app.auth.api

/**
 * userEmail is private, so only userId is readable as a property.
 */
data class AttachUserResponse(
    @field:W6.b_2("user_id") var userId: String,
    @field:W6.b_2("user_email") private var userEmail: String
)
