package app.cloudsync2

/**
 * Response of a cloud sync restore.
 */
data class CloudSyncRestoreResponse(
    @W6.b_2("userData")
    var userData: String? = null,
    @W6.b_2("userId")
    private var userId: String? = null
)
