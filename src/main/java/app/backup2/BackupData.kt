package app.backup2

class BackupData {
    @W6.b_2("version")
    private val version: Int = 3

    @W6.b_2("deviceName")
    var deviceName: String? = null

    @W6.b_2("deviceId")
    var deviceId: String? = null

    @W6.b_2("deviceSecret")
    var deviceSecret: String? = null

    @W6.b_2("folders")
    var folders: List<BackupDataFolder>? = null

    @W6.b_2("accounts")
    var accounts: List<BackupDataAccount>? = emptyList()

    @W6.b_2("localDeviceId")
    var localDeviceId: String? = null

    @W6.b_2("backupInfo")
    var backupInfo: BackupInfo? = null

    /**
     * A null list and an empty list both count as no accounts.
     */
    fun hasAccounts(): Boolean = accounts?.isNotEmpty() ?: false
}
