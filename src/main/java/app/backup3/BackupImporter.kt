/*
 * Reads a backup file from a Uri, has a subclass parse it on the given dispatcher, and turns the
 * parse outcome into an ImportResult. processFile tries the unencrypted parse first. An Encrypted
 * outcome returns the raw bytes as PasswordRequired, so the caller can later pass them with a
 * password to processEncryptedFileContent. Both paths go through classify, and any exception from
 * reading or parsing becomes ImportResult.Error rather than being thrown.
 */
package app.backup3

import android.net.Uri
import app.backup4.BackupableAccount
import app.backup4.BackupableFolder
import app.backup4.NotSupportedBackupableAccount
import app.files.BackupFileReader
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class BackupImporter(
    private val reader: BackupFileReader,
    private val decryptionDispatcher: CoroutineDispatcher
) {

    /**
     * Subclasses return this; notSupportedAccounts holds entries the parser recognised but that
     * cannot be imported, and it may be non-empty alongside a Success.
     */
    sealed interface DecryptResult {
        data class Success(
            val backup: Backup,
            val notSupportedAccounts: List<NotSupportedBackupableAccount>
        ) : DecryptResult
        data class Error(val throwable: Throwable) : DecryptResult
        data object Encrypted : DecryptResult
    }

    sealed interface ImportResult {
        data class Success(val backup: Backup) : ImportResult
        data class ContainsNotSupportedAccounts(val backup: Backup, val notSupportedAccounts: List<NotSupportedBackupableAccount>) : ImportResult
        data object EmptyBackup : ImportResult
        data object OnlyNotSupportedAccountsInBackup : ImportResult
        /**
         * Keeps the already-read bytes so the password retry does not need to open the Uri again.
         */
        data class PasswordRequired(val fileContent: FileContent): ImportResult
        data class Error(val throwable: Throwable) : ImportResult
    }

    abstract val mimeType: String
    abstract val importOption: AuthenticatorImportOption
    abstract suspend fun parseUnencrypted(bytes: ByteArray): DecryptResult
    abstract suspend fun parseEncrypted(bytes: ByteArray, password: String): DecryptResult

    suspend fun processFile(uri: Uri): ImportResult {
        return runCatching {
            reader.readFromUri(uri).content
        }.mapCatching { bytes ->
            withContext(decryptionDispatcher) {
                parseUnencrypted(bytes)
            } to bytes
        }.mapCatching { (backupResult, bytes) ->
            when (backupResult) {
                is DecryptResult.Success -> classify(backupResult)
                is DecryptResult.Encrypted -> ImportResult.PasswordRequired(FileContent(bytes))
                is DecryptResult.Error -> ImportResult.Error(backupResult.throwable)
            }
        }.getOrElse { ImportResult.Error(it) }
    }

    suspend fun processEncryptedFileContent(fileContent: FileContent, password: String): ImportResult {
        return runCatching {
            withContext(decryptionDispatcher) {
                parseEncrypted(fileContent.content, password)
            }
        }.mapCatching { backupResult ->
            when (backupResult) {
                is DecryptResult.Success -> classify(backupResult)
                is DecryptResult.Error -> ImportResult.Error(backupResult.throwable)
                is DecryptResult.Encrypted -> error("cannot get Encrypted result after decrypting")
            }
        }.getOrElse { ImportResult.Error(it) }
    }

    private companion object {

        // Picks the import outcome from which supported and unsupported accounts the backup holds
        fun classify(result: DecryptResult.Success): ImportResult {
            // The order of checks matters: with 0 supported and 2 unsupported accounts the result
            // is OnlyNotSupportedAccountsInBackup, with 0 and 0 it is EmptyBackup, with 3 and 1 it
            // is ContainsNotSupportedAccounts, and with 3 and 0 it is Success.
            return when {
                result.backup.accounts.isEmpty() && result.notSupportedAccounts.isNotEmpty() -> {
                    ImportResult.OnlyNotSupportedAccountsInBackup
                }

                result.backup.accounts.isEmpty() -> {
                    ImportResult.EmptyBackup
                }

                result.notSupportedAccounts.isNotEmpty() -> {
                    ImportResult.ContainsNotSupportedAccounts(result.backup, result.notSupportedAccounts)
                }

                else -> {
                    ImportResult.Success(result.backup)
                }
            }
        }

    }

    data class Backup(
        val deviceId: String?,
        val deviceSecret: String?,
        val folders: List<BackupableFolder>,
        val accounts: List<BackupableAccount>
    )

}
