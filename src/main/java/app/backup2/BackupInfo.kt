package app.backup2

/**
 * Only creationDate is required; the other two default to fixed strings.
 */
data class BackupInfo(
    @W6.b_2("creationDate")
    val creationDate: String,
    @W6.b_2("deviceOS")
    val deviceOS: String = "android",
    @W6.b_2("appVersion")
    val appVersion: String = "2.22.0",
)
