/*
 * Declares the backup contract. Accounts are converted into a Backup, and scanned QR text is
 * checked and decoded into a BackupAccount. Each outcome comes back as a sealed result, so callers
 * branch with an exhaustive when.
 */
package app.backup

import android.net.Uri
import app.backup4.BackupableAccount
import app.backup4.BackupableFolder
import app.backup4.NotSupportedBackupableAccount
import pairing.backup.BackupAccount

interface BackupRepository {
    suspend fun convert(input: List<BackupAccount>): BackupConvertResult
    fun matchesUri(uri: Uri): Boolean
    fun isValidBackupName(url: String?): Boolean
    suspend fun processExportedQrCodeByScanResult(importUrl: String): BackupDecodeResult
    suspend fun decompress(data: String): BackupDecodeResult

    sealed interface BackupConvertResult {
        data class ConvertSuccess(val backup: Backup) : BackupConvertResult
        data object ConvertFailed : BackupConvertResult
    }

    /**
     * DecompressFailed and UriNotMatching are separate cases, so callers can tell the two failures
     * apart.
     */
    sealed interface BackupDecodeResult {
        data class DecodeSuccess(val data: BackupAccount) : BackupDecodeResult
        data object DecompressFailed : BackupDecodeResult
        data object UriNotMatching : BackupDecodeResult
    }

    /**
     * Holds the accounts and folders to export together with backupQrSize, and lists the
     * unsupported accounts separately. deviceId and deviceSecret may be null.
     */
    data class Backup(
        val deviceId: String?,
        val deviceSecret: String?,
        val accounts: List<BackupableAccount>,
        val folders: List<BackupableFolder>,
        val backupQrSize: Int,
        val notSupportedAccounts: List<NotSupportedBackupableAccount>
    )
}
