package app.cloudsync

data class CloudSyncSessionInfoRaw(
    @field:W6.b_2("sessionID")
    private var sessionID: String?,
    @field:W6.b_2("sessionToken")
    private var sessionToken: String?,
    @field:W6.b_2("userID")
    private var userID: String?,
    @field:W6.b_2("username")
    private var username: String?,
    @field:W6.b_2("encryptionKey")
    private var encryptionKey: String?,
    @field:W6.b_2("encryptionIV")
    private var encryptionIV: String?,
    @field:W6.b_2("serverBaseUrl")
    private var serverBaseUrl: String?,
){
    fun toSessionInfo() : CloudSyncSessionInfo? {
        // A null or empty username, token, key or IV makes the session unusable, so no session is
        // built.
        if (username.isNullOrEmpty() ||
            sessionToken.isNullOrEmpty() ||
            encryptionKey.isNullOrEmpty() ||
            encryptionIV.isNullOrEmpty())
            return null

        // The !! operators cannot throw here, because the check above excluded null for these four
        // fields.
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
