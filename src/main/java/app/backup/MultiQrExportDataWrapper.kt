/*
 * Holds one QR chunk of a multi-QR export in its Gson form and exposes it as a BackupAccount,
 * mapping batchId, batchIndex and batchSize to name, position and item count.
 */
package app.backup

import com.google.gson.annotations.SerializedName
import pairing.backup.BackupAccount

data class MultiQrExportDataWrapper(
    @SerializedName("batchId") private val batchId: String,
    @SerializedName("batchSize") private val batchSize: Int,
    @SerializedName("batchIndex") private val batchIndex: Int,
    @SerializedName("version") val version: Int,
    @SerializedName("content") val content: String
) : BackupAccount {
    override fun getName2(): String = batchId
    override fun getPosition(): Int = batchIndex
    override fun getItemCount(): Int = batchSize
}
