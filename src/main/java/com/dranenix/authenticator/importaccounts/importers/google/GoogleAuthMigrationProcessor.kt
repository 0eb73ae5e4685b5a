/*
 * Scanned migration URIs become imported accounts in two stages. processExportedQrCodeByScanResult
 * checks the URI and passes its data parameter to decompress. decompress Base64-decodes and parses
 * the payload on defaultDispatcher and wraps it in a Part. The caller collects Parts and later
 * passes them together to convert. convert orders them by batch index, maps every OTP entry to a
 * PlainAccount and lets accountImporter split supported from unsupported accounts. The class keeps
 * no state between calls.
 */
package com.dranenix.authenticator.importaccounts.importers.google

import android.net.Uri
import android.util.Base64
import app.backup.BackupRepository
import app.backup.BackupRepository.BackupConvertResult
import app.backup.BackupRepository.BackupDecodeResult
import app.backup3.AccountImporter
import com.dranenix.authenticator.importaccounts.importers.google.`GoogleAuth$MigrationPayload`.Algorithm
import com.dranenix.authenticator.importaccounts.importers.google.`GoogleAuth$MigrationPayload`.DigitCount
import com.dranenix.authenticator.importaccounts.importers.google.`GoogleAuth$MigrationPayload`.OtpType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.bouncycastle.util.encoders.Base32
import pairing.backup.BackupAccount

/**
 * Reads Google Authenticator's export QR codes, otpauth-migration://offline?data=<base64 of a
 * MigrationPayload>. Each code is one part of a batch; the accounts of all parts are imported
 * together.
 */
class GoogleAuthMigrationProcessor(
    private val accountImporter: AccountImporter,
    private val defaultDispatcher: CoroutineDispatcher,
) : BackupRepository {

    override fun matchesUri(uri: Uri) = uri.scheme == "otpauth-migration" && uri.authority == "offline"

    /**
     * A null name is parsed as an empty string, so it cannot match. Any exception thrown while
     * parsing yields false instead of propagating.
     */
    override fun isValidBackupName(url: String?): Boolean = try {
        matchesUri(Uri.parse(url ?: ""))
    } catch (e: Exception) {
        false
    }

    override suspend fun processExportedQrCodeByScanResult(importUrl: String): BackupDecodeResult {
        val uri = Uri.parse(importUrl)
        if (!matchesUri(uri)) return BackupDecodeResult.UriNotMatching
        // A missing data parameter is not rejected here. It reaches decompress as an empty string,
        // so the result comes from decoding rather than UriNotMatching.
        return decompress(uri.getQueryParameter("data").orEmpty())
    }

    override suspend fun decompress(data: String): BackupDecodeResult = withContext(defaultDispatcher) {
        try {
            // Bad Base64 and bytes that are not a valid payload both throw inside this try, so
            // either one ends in DecompressFailed.
            BackupDecodeResult.DecodeSuccess(Part(`GoogleAuth$MigrationPayload`.parseFrom(Base64.decode(data, Base64.DEFAULT))))
        } catch (e: Exception) {
            BackupDecodeResult.DecompressFailed
        }
    }

    /** The codes hold no period (always 30 s) and no folders. */
    override suspend fun convert(input: List<BackupAccount>): BackupConvertResult {
        // Inputs that are not Parts are dropped. Sorting by batch index restores export order:
        // parts scanned as 2, 0, 1 give the accounts of 0, then 1, then 2. This step does not
        // remove a part scanned twice. The raw secret bytes are re-encoded as Base32, so 10 bytes
        // become 16 characters. Only DIGIT_COUNT_EIGHT gives 8 digits; every other value gives 6.
        val accounts = input.filterIsInstance<Part>().sortedBy { it.getPosition() }
            .flatMap { it.payload.otpParametersList }
            .map { otp ->
                AccountImporter.PlainAccount(
                    type = when (otp.type) {
                        // Any other OTP type becomes null and is passed on to accountImporter as
                        // such.
                        OtpType.OTP_TOTP -> "TOTP"
                        OtpType.OTP_HOTP -> "HOTP"
                        else -> null
                    },
                    // The name often repeats the issuer as "Issuer:account".
                    name = if (otp.issuer.isEmpty()) otp.name else otp.name.removePrefix("${otp.issuer}:"),
                    issuer = otp.issuer,
                    favorite = false,
                    secret = Base32.toBase32String(otp.secret.toByteArray()),
                    algorithm = when (otp.algorithm) {
                        // Algorithm values not listed here map to null.
                        Algorithm.ALGO_SHA256 -> "SHA256"
                        Algorithm.ALGO_SHA512 -> "SHA512"
                        Algorithm.ALGO_MD5 -> "MD5"
                        else -> null
                    },
                    digits = if (otp.digits == DigitCount.DIGIT_COUNT_EIGHT) 8 else 6,
                    period = null,
                    group = null,
                    order = null,
                )
            }
        // parse returns the importable backup together with the accounts it could not take.
        val (backup, notSupportedAccounts) = accountImporter.parse(accounts)
        // The count passed here is input.size, so it includes inputs that were filtered out above
        // as non-Parts.
        return BackupConvertResult.ConvertSuccess(
            BackupRepository.Backup(null, null, backup.accounts, backup.folders, input.size, notSupportedAccounts)
        )
    }

    /** One scanned code: batchId names the batch, batchIndex is its place among batchSize codes. */
    private data class Part(val payload: `GoogleAuth$MigrationPayload`) : BackupAccount {
        override fun getName2() = payload.batchId.toString()
        /**
         * convert sorts on this value to put accounts in batch order.
         */
        override fun getPosition() = payload.batchIndex
        override fun getItemCount() = payload.batchSize
    }
}
