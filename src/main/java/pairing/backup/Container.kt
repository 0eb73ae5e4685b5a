package pairing.backup

import android.net.Uri
import app.backup.BackupRepository
import app.backup.BackupRepository.BackupConvertResult
import app.backup.BackupRepository.BackupDecodeResult
import app.backup4.BackupableAccount
import app.backup4.BackupableFolder
import app.backup4.NotSupportedBackupableAccount
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/**
 * Collects the scanned QR codes of one import option's multi-part export in a batch (its
 * BackupRepository decodes each code) and, once every part is in, turns them into the accounts to
 * import.
 */
open class Container(
    private val backupRepository: BackupRepository,
    val importOption: AuthenticatorImportOption,
) {
    val matcher = Matcher()

    val batch = QrImportBatch()

    inner class Matcher {
        fun matchesName(name: String) = backupRepository.isValidBackupName(name)

        fun matchesUri(uri: Uri) = backupRepository.matchesUri(uri)
    }

    /**
     * Adds one scanned code to the batch; with resolve, the result of the batch so far follows.
     * A code that does not decode ends the import.
     */
    suspend fun open(name: String?, resolve: Boolean): Result? {
        add(name)?.let { return it }
        return if (resolve) resolve(batch, name) else Result.Ignored
    }

    suspend fun openAll(names: List<String>): Result? {
        for (name in names) {
            add(name)?.let { return it }
        }
        return resolve(batch, null)
    }

    /** NeedMoreImages until every part of the batch is in, then the decoded backup. */
    suspend fun resolve(batch: QrImportBatch, name: String?): Result? {
        val parts = when (val batchResult = batch.getBatchResult()) {
            QrImportBatch.BatchResult.MissingPartsFromBatch -> return Result.NeedMoreImages
            is QrImportBatch.BatchResult.Success -> batchResult.batch
        }
        // Missing or duplicate chunks make a corrupt stream, which convert throws on.
        val converted = runCatching { backupRepository.convert(parts) }
            .getOrElse { return Result.Error(Result.Error.Reason.PARSING_ERROR) }
        val backup = when (converted) {
            is BackupConvertResult.ConvertSuccess -> converted.backup
            BackupConvertResult.ConvertFailed -> return Result.Failed
        }
        val content = Content(
            accounts = backup.accounts,
            sourceType = importOption,
            id = backup.deviceId,
            secret = backup.deviceSecret,
            folders = backup.folders,
            count = backup.backupQrSize,
        )
        return when {
            backup.accounts.isEmpty() && backup.notSupportedAccounts.isNotEmpty() -> Result.OnlyUnsupportedAccounts
            backup.notSupportedAccounts.isNotEmpty() -> Result.LoadedWithUnsupported(content, backup.notSupportedAccounts)
            else -> Result.Loaded(content)
        }
    }

    /** Null when the code joined the batch, else the failure that ends the import. */
    private suspend fun add(name: String?): Result? {
        val url = name ?: return Result.Error(Result.Error.Reason.NOT_A_BACKUP)
        return when (val decoded = backupRepository.processExportedQrCodeByScanResult(url)) {
            is BackupDecodeResult.DecodeSuccess -> {
                batch.pendingItems.add(QrImportBatch.ImportDataWrapper(url, decoded.data))
                null
            }
            BackupDecodeResult.DecompressFailed -> Result.Error(Result.Error.Reason.PARSING_ERROR)
            BackupDecodeResult.UriNotMatching -> Result.Error(Result.Error.Reason.NOT_A_BACKUP)
        }
    }

    /** The decoded backup, ready for the select step and the restore. */
    data class Content(
        val accounts: List<BackupableAccount>,
        val sourceType: AuthenticatorImportOption,
        val id: String?,
        val secret: String?,
        val folders: List<BackupableFolder>,
        val count: Int,
    )

    sealed interface Result {
        /** Nothing to report: no container was chosen, or the code only joined the batch. */
        data object Ignored : Result
        data class Loaded(val content: Content) : Result
        data class LoadedWithUnsupported(val content: Content, val unsupported: List<NotSupportedBackupableAccount>) : Result
        data object OnlyUnsupportedAccounts : Result
        data object NeedsPassword : Result
        data object DecryptionFailed : Result
        data object NeedMoreImages : Result
        data class Error(val reason: Reason) : Result {
            enum class Reason { PARSING_ERROR, NOT_A_BACKUP }
        }
        data object Failed : Result
    }
}
