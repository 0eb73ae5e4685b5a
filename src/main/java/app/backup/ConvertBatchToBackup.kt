/*
 * Suspend function object that joins a prefix of each batch item, decompresses and parses the
 * result into backup data, and turns any exception into ConvertFailed.
 */
package app.backup

import kotlinx.coroutines.CoroutineScope

internal class ConvertBatchToBackup(
    private val batchItems: ArrayList<String>,
    private val processor: QrExportProcessor
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return try {
            // Items are joined in list order; each one adds the text before its first '/', or the
            // whole item if it has none.
            val sortedPayload = batchItems
                .joinToString("") { it.substringBefore('/') }

            val json = QrExportProcessor.decompress(sortedPayload)
            val exportData = processor.gson.fromJson(json, QrExportData::class.java)
            val backupData = QrExportProcessor.buildBackupData(exportData, batchItems.size)

            backupData
        } catch (e: Exception) {
            BackupRepository.BackupConvertResult.ConvertFailed
        }
    }
}
