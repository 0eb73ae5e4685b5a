package app.backup3

import android.net.Uri
import app.files.BackupFileReader

class ReadFromUriLambda(private val reader: BackupFileReader, private val uri: Uri) {
    suspend operator fun invoke(): FileContent {
        // Reads the whole picked file through the content resolver and closes the stream
        val stream = reader.context.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("input stream cannot be opened")
        val bytes = stream.use { it.readBytes() }
        return FileContent(bytes)
    }
}
