/*
 * Gson metadata for a backup; deviceOS and appVersion take their defaults when the constructor
 * omits them.
 */
package app.backup2

import com.google.gson.annotations.SerializedName

data class BackupInfo(
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("deviceOS")
    val deviceOS: String = "android",
    @SerializedName("appVersion")
    val appVersion: String = "2.22.0",
)
