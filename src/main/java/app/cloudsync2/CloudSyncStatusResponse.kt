package app.cloudsync2

/**
 * Cloud sync status, carrying whether multi-factor authentication is enabled.
 */
data class CloudSyncStatusResponse(
    @W6.b_2("multifactorEnabled")
    var multiFactorEnabled: String? = null
)
