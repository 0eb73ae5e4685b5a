package app.files

import android.content.Context
import android.net.Uri
import app.backup3.FileContent
import app.backup3.ReadFromUriLambda
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads a picked backup file whole, on the IO dispatcher. The component builds one per importer
 * with the application as context.
 */
class BackupFileReader(val context: Context, private val ioDispatcher: CoroutineDispatcher) {

    suspend fun readFromUri(uri: Uri): FileContent = withContext(ioDispatcher) {
        ReadFromUriLambda(this@BackupFileReader, uri)()
    }
}
