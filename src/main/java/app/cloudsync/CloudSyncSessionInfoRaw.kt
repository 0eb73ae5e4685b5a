/*
 * Holds nullable session fields that Gson fills from the JSON keys named in each annotation, and
 * turns them into a CloudSyncSessionInfo only when the required values are present.
 */
package app.cloudsync

import com.google.gson.annotations.SerializedName

data class CloudSyncSessionInfoRaw(
    @field:SerializedName("sessionID")
    private var sessionID: String?,
    @field:SerializedName("sessionToken")
    private var sessionToken: String?,
    @field:SerializedName("userID")
    private var userID: String?,
    @field:SerializedName("username")
    private var username: String?,
    @field:SerializedName("encryptionKey")
    private var encryptionKey: String?,
    @field:SerializedName("encryptionIV")
    private var encryptionIV: String?,
    @field:SerializedName("serverBaseUrl")
    private var serverBaseUrl: String?,
){
    fun toSessionInfo() : CloudSyncSessionInfo? {
        // Null and empty strings are both rejected, so an empty token gives null rather than a
        // record; sessionID, userID and serverBaseUrl may stay null.
        if (username.isNullOrEmpty() ||
            sessionToken.isNullOrEmpty() ||
            encryptionKey.isNullOrEmpty() ||
            encryptionIV.isNullOrEmpty())
            return null

        return CloudSyncSessionInfo(
            sessionID = sessionID,
            sessionToken = sessionToken!!,
            userID = userID,
            username = username!!,
            encryptionKey = encryptionKey!!,
            encryptionIV = encryptionIV!!,
            serverBaseUrl = serverBaseUrl
        )
    }
}
