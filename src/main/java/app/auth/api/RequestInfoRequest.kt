/*
 * JSON body carrying one non-nullable token string.
 */
package app.auth.api

import com.google.gson.annotations.SerializedName

data class RequestInfoRequest(
    @field:SerializedName("token") val token: String
)
