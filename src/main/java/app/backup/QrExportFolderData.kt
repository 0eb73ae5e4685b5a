/*
 * Folder entry of the QR export JSON, serialized under keys i, n and iO.
 */
package app.backup

import com.google.gson.annotations.SerializedName

data class QrExportFolderData(
    @SerializedName("i") val id: Int,
    @SerializedName("n") val name: String,
    @SerializedName("iO") val isOpened: Boolean,
)
