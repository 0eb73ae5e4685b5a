/*
 * Immutable session record in which token, username, key and IV cannot be null.
 */
package app.cloudsync

data class CloudSyncSessionInfo(
    val sessionID: String?,
    val sessionToken: String,
    val userID: String?,
    val username: String,
    val encryptionKey: String,
    val encryptionIV: String,
    val serverBaseUrl: String?
)
