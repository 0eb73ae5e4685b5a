package app.backup

import app.json.ApiField
import pairing.backup.BackupAccount

data class MultiQrExportDataWrapper(
    @ApiField("batchId") private val batchId: String,
    @ApiField("batchSize") private val batchSize: Int,
    @ApiField("batchIndex") private val batchIndex: Int,
    @ApiField("version") val version: Int,
    @ApiField("content") val content: String
) : BackupAccount {
    /**
     * The private batch fields are exposed only through BackupAccount: batchId as name, batchIndex
     * as position and batchSize as itemCount.
     */
    override val name: String get() = batchId
    override val position: Int get() = batchIndex
    override val itemCount: Int get() = batchSize
}
