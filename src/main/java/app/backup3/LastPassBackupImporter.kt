/*
 * Decodes the file as UTF-8 JSON with Gson into BackupData and builds a Backup whose folders and
 * accounts come from toTagGroups and toTagEntries. Since parsing only yields Success or Error,
 * processFile never asks for a password for this format. No account is ever reported as
 * unsupported.
 */
package app.backup3

import app.backup2.BackupData
import app.backup3.FileContent.Companion.decodeUtf8
import app.cloudsync.toTagEntries
import app.cloudsync.toTagGroups
import app.files.BackupFileReader
import com.google.gson.Gson
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import kotlinx.coroutines.CoroutineDispatcher

class LastPassBackupImporter(
    defaultDispatcher: CoroutineDispatcher,
    private val gson: Gson,
    reader: BackupFileReader
) : BackupImporter(reader, defaultDispatcher) {

    override val importOption: AuthenticatorImportOption = AuthenticatorImportOption.LASTPASS
    override val mimeType = "application/json"

    override suspend fun parseUnencrypted(bytes: ByteArray): DecryptResult {
        return runCatching {
            val content = bytes.decodeUtf8()
            // Gson returns null for empty input, and the !! turns that null into an exception, so
            // it ends up as DecryptResult.Error.
            val backupData = gson.fromJson(content, BackupData::class.java)!!
            DecryptResult.Success(
                backup = Backup(
                    backupData.deviceId,
                    backupData.deviceSecret,
                    backupData.toTagGroups(),
                    backupData.toTagEntries()
                ),
                notSupportedAccounts = emptyList()
            )
        }.getOrElse {
            DecryptResult.Error(it)
        }
    }

    override suspend fun parseEncrypted(bytes: ByteArray, password: String): DecryptResult {
        // The password is ignored here, and the bytes are parsed as plain JSON.
        return parseUnencrypted(bytes)
    }
}
