/*
 * Gson model of a backup folder: its numeric id, name and opened state.
 */
package app.backup2

import com.google.gson.annotations.SerializedName

data class BackupDataFolder(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("isOpened")
    val isOpened: Boolean,
)
