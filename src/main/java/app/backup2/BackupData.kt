/*
 * Gson model of a backup: a fixed format version of 3, device identity fields, folders, accounts
 * and backup metadata, all nullable.
 */
package app.backup2

import com.google.gson.annotations.SerializedName

class BackupData {
    @SerializedName("version")
    private val version: Int = 3

    @SerializedName("deviceName")
    var deviceName: String? = null

    @SerializedName("deviceId")
    var deviceId: String? = null

    @SerializedName("deviceSecret")
    var deviceSecret: String? = null

    @SerializedName("folders")
    var folders: List<BackupDataFolder>? = null

    @SerializedName("accounts")
    var accounts: List<BackupDataAccount>? = emptyList()

    @SerializedName("localDeviceId")
    var localDeviceId: String? = null

    @SerializedName("backupInfo")
    var backupInfo: BackupInfo? = null

    /**
     * False both when accounts is null and when it is an empty list.
     */
    fun hasAccounts(): Boolean = accounts?.isNotEmpty() ?: false
}
