package file.export

import android.net.Uri
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.file.FileExportFragment
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the exported data to the given [uri] within the [fragment].
 * Writes the file off the main thread, then tracks the export, navigates back and shows the result.
 */
class SaveExportDataContinuation(
    val fragment: FileExportFragment,
    val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Runs the write on Dispatchers.IO. The tracking, navigation and success message run
            // only if the write does not throw and an output stream was opened.
            withContext(Dispatchers.IO, SaveExportDataWriteContinuation(fragment, uri))
                ?: run {
                    fragment.showMessage(R.string.msg_error_file_write)
                    return
                }
            fragment.analytics.provider.client.track("MFA File Export Success")
            val navigator = fragment.navigator
            navigator.navigateBack(null, null)
            fragment.showMessage(R.string.file_export_success)
        } catch (e: FileNotFoundException) {
            fragment.showMessage(R.string.msg_error_file_write)
        } catch (e: IOException) {
            fragment.showMessage(R.string.msg_error_file_write)
        }
    }

    /**
     * Performs the actual writing operation within the IO dispatcher.
     */
    class SaveExportDataWriteContinuation(
        val fragment: FileExportFragment,
        val uri: Uri
    ) : suspend (CoroutineScope) -> Unit? {

        override suspend fun invoke(scope: CoroutineScope): Unit? {
            val ctx = fragment.application
            // A null stream returns null without writing anything.
            val stream = ctx.contentResolver.openOutputStream(uri) ?: return null
            // use closes the stream even if building or writing the JSON throws.
            stream.use { out ->
                val repo = fragment.syncRepository
                val json = repo.buildBackupJson()
                out.write(json.toByteArray(Charsets.UTF_8))
            }
            return Unit
        }
    }
}
