/*
 * Gson payload of a QR migration export, with short JSON keys; the no-argument constructor gives
 * null credentials, no accounts and null folders.
 */
package app.backup

import com.google.gson.annotations.SerializedName

data class QrExportData(
    @SerializedName("dId") val deviceId: String?,
    @SerializedName("dS") val deviceSecret: String?,
    @SerializedName("a") val accounts: List<QrExportAccountData>,
    @SerializedName("f") val folders: List<QrExportFolderData>?,
) {
    constructor() : this(null, null, listOf(), null)
}
