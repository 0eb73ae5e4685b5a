/*
 * Suspend function object whose invoke returns processor2.buildOtpAuthUrl(0); invoke does not read
 * the processor or input fields.
 */
package app.backup

internal class GenerateTotpQrContinuation(
    private val processor2: QrExportProcessor
) : suspend () -> Any {

    var processor: QrExportProcessor? = null
    var input: Any? = null

    override suspend fun invoke(): Any {
        return processor2.buildOtpAuthUrl(0)
    }
}
