package app.backup

import android.net.Uri
import android.util.Base64
import app.backup.BackupRepository.BackupConvertResult
import app.backup.BackupRepository.BackupDecodeResult
import app.backup4.BackupableAccount
import app.backup4.BackupableDataProvider
import app.database.Totp.HashAlgorithm
import app.database.TotpRepository
import app.prefs.NpPreferences
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Provider
import pairing.backup.BackupAccount
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Used for offline migrations (QR code exports)
 */
class QrExportProcessor(
    private val totpRepository: TotpRepository,
    private val preferences: NpPreferences,
    private val backupSource: BackupableDataProvider,
    private val uuidProvider: Provider<String>,
    private val defaultDispatcher: CoroutineDispatcher,
) : BackupRepository {
    companion object {
        /**
         * current version of the exported data
         */
        const val DATA_FORMAT_VERSION = 3

        /**
         * Missing names and IDs become empty strings, an empty linked user ID becomes null, and a
         * missing secret throws NullPointerException through !!. An absent or unrecognised
         * algorithm name falls back to SHA1 because valueOf's exception is caught. An account
         * without folderData goes to folder 1 if marked favorite, else folder 0, with no position.
         */
        internal fun buildBackupData(data: QrExportData, backupQrSize: Int): BackupConvertResult.ConvertSuccess {
            val deviceId = data.deviceId
            val deviceSecret = data.deviceSecret
            val accounts = data.accounts
                .map { account ->
                    app.backup4.BackupableAccount(
                        accountID = account.accountID ?: "",
                        linkedUserId = account.lmiUserId?.ifEmpty { null },
                        issuerName = account.issuerName ?: "",
                        originalIssuerName = account.originalIssuerName ?: "",
                        userName = account.userName ?: "",
                        originalUserName = account.originalUserName ?: "",
                        secret = account.secret!!,
                        timeStep = account.timeStep,
                        digits = account.digits,
                        creationTimestamp = account.creationTimestamp,
                        algorithm = runCatching { HashAlgorithm.valueOf(account.algorithm ?: HashAlgorithm.SHA1.name) }.getOrDefault(HashAlgorithm.SHA1),
                        folderData = BackupableAccount.FolderData(account.folderData?.folderId ?: if (account.isFavorite) 1 else 0, account.folderData?.positionInFolder),
                    )
                }
            // A payload with no folders list gives an empty list, not null.
            val folders = data.folders
                ?.map { folder -> app.backup4.BackupableFolder(folder.id, folder.name, folder.isOpened) }
                .orEmpty()
            // backupQrSize is passed through unchanged; convert supplies the first batch's item
            // count or -1.
            val result = BackupRepository.Backup(deviceId, deviceSecret, accounts, folders, backupQrSize, emptyList())
            return BackupConvertResult.ConvertSuccess(result)
        }

        /**
         * Output is one line because NO_WRAP adds no newlines. The use block closes the gzip
         * stream, which writes its trailer, before toByteArray is read; reading inside the block
         * would give incomplete data.
         */
        private fun compress(input: String): String {
            val bytes = ByteArrayOutputStream(input.length)
            GZIPOutputStream(bytes).use { output ->
                output.write(input.toByteArray(Charsets.UTF_8))
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
        }

        /**
         * Reverses compress; the bytes become a String in the platform default charset, which is
         * UTF-8 on Android. Non-gzip input, including an empty string, throws IOException, and
         * malformed Base64 throws IllegalArgumentException.
         */
        @Throws(IOException::class)
        internal fun decompress(input: String): String {
            val bytes = Base64.decode(input, Base64.DEFAULT)
            val byteInput = ByteArrayInputStream(bytes)
            val decompressed = GZIPInputStream(byteInput).use { input ->
                input.readBytes()
            }
            return String(decompressed)
        }
    }

    /**
     * One lazily created Gson serves both export (toJson) and convert (fromJson).
     */
    internal val gson by lazy { Gson() }

    sealed interface CompressResult {
        data class Success(val urls: ArrayList<String>) : CompressResult
        data object CompressFailed : CompressResult
    }

    /**
     * Both parts must match exactly; any other scheme or authority is rejected.
     */
    override fun matchesUri(uri: Uri) = uri.scheme == "lpaauth-migration" && uri.authority == "offline"

    /**
     * Any exception reaching the outer catch, whether from parsing or from decompress, is reported
     * as UriNotMatching, the same result as a foreign URI.
     */
    override suspend fun processExportedQrCodeByScanResult(importUrl: String): BackupDecodeResult {
        try {
            val uri = Uri.parse(importUrl)

            if (!matchesUri(uri))
                return BackupDecodeResult.UriNotMatching

            // A missing parameter becomes "", which decompress reports as DecompressFailed.
            val urlsData = try {
                uri.getQueryParameter("data") ?: ""
            } catch (e: Exception) {
                ""
            }

            // Two layers: a compressed MultiQrBatch whose data is one chunk of the compressed
            // QrExportData; convert joins the chunks once every part of the batch is scanned.
            return decompress(urlsData)
        } catch (e: Exception) {
            return BackupDecodeResult.UriNotMatching
        }
    }

    /**
     * Delegates to ProcessExportedQrCodeData on defaultDispatcher; the cast throws
     * ClassCastException if that call returns something other than a BackupDecodeResult.
     */
    override suspend fun decompress(data: String): BackupDecodeResult =
        withContext(defaultDispatcher) { ProcessExportedQrCodeData(this@QrExportProcessor, data).invoke(this) as BackupDecodeResult }

    override suspend fun convert(input: List<BackupAccount>): BackupConvertResult {
        // Only MultiQrExportDataWrapper items are used and other entries are ignored. With no
        // wrappers the joined string is empty, so decompress throws and the exception reaches the
        // caller.
        val batches = input.filterIsInstance<MultiQrExportDataWrapper>()
        return withContext(defaultDispatcher) {
            // the chunks are joined in their original order before being decompressed
            val joinedData = batches.sortedBy { it.getPosition() }.joinToString("") { it.content }
            // Companion is named explicitly because the member decompress takes the same String
            // but returns a BackupDecodeResult rather than the JSON text.
            val importData = gson.fromJson(Companion.decompress(joinedData), QrExportData::class.java)
            // The backup's QR count comes from the first batch in input order; -1 when absent.
            buildBackupData(importData, batches.firstOrNull()?.getItemCount() ?: -1)
        }
    }

    /**
     * A null URL is parsed as an empty string, which has no scheme and gives false.
     */
    override fun isValidBackupName(url: String?): Boolean {
        return try {
            matchesUri(Uri.parse(url ?: ""))
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Throws IllegalArgumentException when the id is not stored and IllegalStateException, through
     * check, when its secret is empty.
     */
    suspend fun buildOtpAuthUrl(id: Int): String {
        val totpEntity = totpRepository.get(id)
            ?: throw IllegalArgumentException("no totp with id $id found in db")
        val secret = totpEntity.secretKey
        check(secret.isNotEmpty()) { "totp secret key was empty" }

        val url = Uri.Builder()
            .scheme("otpauth")
            .authority("totp")
        val issuerName = totpEntity.displayedIssuer.trim()
        val username = totpEntity.displayedAccountName.trim()
        // Values are trimmed first, so whitespace-only counts as empty; e.g. issuer " Acme " and
        // user "bob" give the label Acme:bob plus issuer=Acme, while no issuer gives just bob and
        // no issuer parameter.
        when {
            issuerName.isNotEmpty() && username.isNotEmpty() -> url.path("$issuerName:$username")
            username.isNotEmpty() -> url.path(username)
            issuerName.isNotEmpty() -> url.path(issuerName)
            else -> url.path("/")
        }
        url.appendQueryParameter("secret", secret)
        if (issuerName.isNotEmpty())
            url.appendQueryParameter("issuer", issuerName)
        url.appendQueryParameter("digits", totpEntity.digits.toString())
        url.appendQueryParameter("period", totpEntity.period.toString())
        url.appendQueryParameter("algorithm", totpEntity.algorithm.name)

        return url.build().toString()
    }

    /**
     * The payload is built before the try block, so exceptions from backupSource, totpRepository
     * or preferences propagate instead of becoming CompressFailed.
     */
    suspend fun exportMigrationUris(): CompressResult {
        val data = backupSource.provide()
        var dID: String? = null
        var dS: String? = null
        // Device id and secret are exported only when a push (CLS) account exists; otherwise both stay null.
        if (totpRepository.hasClsAccounts()) {
            dID = preferences.getString("device_id", "")
            dS = preferences.getString("device_secret", "")
        }
        // Both isFavorite and folderData are written, and buildBackupData reads isFavorite only
        // when folderData is missing, so an import keeps the exported folder id.
        val accounts = data.accounts.map { account ->
            QrExportAccountData(
                accountID = account.accountID,
                lmiUserId = account.linkedUserId,
                issuerName = account.issuerName,
                originalIssuerName = account.originalIssuerName,
                userName = account.userName,
                originalUserName = account.originalUserName,
                secret = account.secret,
                timeStep = account.timeStep,
                digits = account.digits,
                creationTimestamp = account.creationTimestamp,
                isFavorite = account.folderData.folderId == 1, // folder 1 holds the favorites
                algorithm = account.algorithm.name,
                folderData = QrExportAccountData.FolderData(account.folderData.folderId, account.folderData.positionInFolder),
            )
        }
        val folders = data.folders.map { folder -> QrExportFolderData(folder.id, folder.name, folder.isOpened) }
        val exportData = QrExportData(dID, dS, accounts, folders)
        try {
            // Every chunk of this export carries the same batch ID from uuidProvider.
            val batchId: String = uuidProvider.get()
            val compressedArray = withContext(defaultDispatcher) {
                val gsonString = gson.toJson(exportData)
                // For example, a 3200-character compressed string gives chunks of 1500, 1500 and
                // 200 characters, hence batchSize 3 and batchIndex 0 to 2.
                val chunks = compress(gsonString).chunked(1500)
                chunks.mapIndexed { index, chunk ->
                    val value = MultiQrExportDataWrapper(
                        batchId = batchId,
                        batchSize = chunks.size,
                        batchIndex = index,
                        version = DATA_FORMAT_VERSION,
                        content = chunk
                    )
                    // This second compression forms the outer layer that each URI's data parameter
                    // carries.
                    val parsedValue = gson.toJson(value)
                    compress(parsedValue)
                }
            }
            // One URI per chunk, in batchIndex order; appendQueryParameter percent-encodes Base64
            // characters such as +, / and =, and getQueryParameter decodes them on import.
            val result = ArrayList<String>(compressedArray.size)
            for (input in compressedArray) {
                val uri = Uri.Builder()
                uri.scheme("lpaauth-migration")
                uri.authority("offline")
                uri.appendQueryParameter("data", input)
                result.add(uri.build().toString())
            }

            return CompressResult.Success(result)
        } catch (e: Exception) {
            return CompressResult.CompressFailed
        }
    }
}
