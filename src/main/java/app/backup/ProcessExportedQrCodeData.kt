/*
 * Suspend function object that decompresses raw exported QR data, parses it as a
 * MultiQrExportDataWrapper and returns DecodeSuccess with that batch, or DecompressFailed when any
 * step throws.
 */
package app.backup

import kotlinx.coroutines.CoroutineScope

internal class ProcessExportedQrCodeData(
    private val processor: QrExportProcessor,
    private val rawData: String
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return try {
            val decompressed = QrExportProcessor.decompress(rawData)
            val batch = processor.gson.fromJson(decompressed, MultiQrExportDataWrapper::class.java)
            // Batches below version 3 are wrapped as a single-part batch around the raw data.
            val normalizedBatch = if (batch.version < 3) {
                // The replacement batch holds the original rawData, not the decompressed JSON.
                MultiQrExportDataWrapper("batchId", 1, 0, 2, rawData)
            } else {
                batch
            }

            BackupRepository.BackupDecodeResult.DecodeSuccess(normalizedBatch)
        } catch (e: Exception) {
            // Parse errors and a null parse result also end up here, so DecompressFailed covers
            // malformed JSON as well as failed decompression.
            BackupRepository.BackupDecodeResult.DecompressFailed
        }
    }
}
