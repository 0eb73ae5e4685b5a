/*
 * Suspend function object whose invoke returns the result of processor2.exportMigrationUris();
 * invoke does not read the processor, input or currentRequest fields.
 */
package app.backup

import app.backup4.BackupableDataProvider

internal class GenerateTotpListQrContinuation(
    private val processor2: QrExportProcessor
) : suspend () -> Any {

    var processor: QrExportProcessor? = null
    var input: Any? = null
    var currentRequest: BackupableDataProvider.Result? = null

    override suspend fun invoke(): Any {
        return processor2.exportMigrationUris()
    }
}
