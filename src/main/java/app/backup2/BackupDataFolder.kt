package app.backup2

/**
 * All three fields are non-null and have no defaults, so each must be supplied.
 */
data class BackupDataFolder(
    @W6.b_2("id")
    val id: Int,
    @W6.b_2("name")
    val name: String,
    @W6.b_2("isOpened")
    val isOpened: Boolean,
)
