/*
 * JSON response holding a user id and an email, both mutable.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

data class AttachUserResponse(
    @field:SerializedName("user_id") var userId: String,
    @field:SerializedName("user_email") private var userEmail: String
)
