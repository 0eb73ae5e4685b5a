/*
 * Turns a FreeOTP+ JSON export into plain accounts. Gson reads the token list, and each token's
 * raw secret bytes are re-encoded as Base32. The list then goes to the shared account importer,
 * whose result becomes a Success with the backup and the accounts it does not support. Any
 * password given is ignored, and the same parsing runs.
 */
package com.dranenix.authenticator.importaccounts.importers.freeotpplus

import app.backup3.AccountImporter
import app.backup3.BackupImporter
import app.backup3.FileContent.Companion.decodeUtf8
import app.files.BackupFileReader
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineDispatcher
import org.bouncycastle.util.encoders.Base32

/**
 * Imports FreeOTP+'s JSON export: a "tokens" list whose secrets are byte arrays. The export is
 * never encrypted.
 */
class FreeOtpPlusFileBackupImporter(
    private val delegate: AccountImporter,
    defaultDispatcher: CoroutineDispatcher,
    private val gson: Gson,
    reader: BackupFileReader
) : BackupImporter(reader, defaultDispatcher) {

    override val importOption: AuthenticatorImportOption
        get() = AuthenticatorImportOption.FREEOTP_PLUS

    override val mimeType: String
        get() = "application/json"

    override suspend fun parseUnencrypted(bytes: ByteArray): DecryptResult {
        // Gson gives null for an empty file, which fails here and ends as an Error.
        val backup = gson.fromJson(bytes.decodeUtf8(), Backup::class.java)!!
        // A file with no tokens key gives an empty list rather than failing. Favourite, group and
        // order are not in the export, so each account gets false or null for them.
        val accounts = backup.tokens.orEmpty().map { token ->
            AccountImporter.PlainAccount(
                type = token.type,
                name = token.label,
                issuer = token.issuer,
                favorite = false,
                secret = token.secret?.let { Base32.toBase32String(it) },
                algorithm = token.algo,
                digits = token.digits,
                period = token.period,
                group = null,
                order = null
            )
        }
        // The delegate decides which accounts are supported; those it rejects come back in
        // notSupportedAccounts.
        val importResult = delegate.parse(accounts)
        return DecryptResult.Success(importResult.backup, importResult.notSupportedAccounts)
    }

    /** The export carries no password, so the content is read as it is. */
    override suspend fun parseEncrypted(bytes: ByteArray, password: String): DecryptResult =
        parseUnencrypted(bytes)

    private class Backup(@SerializedName("tokens") val tokens: List<Token>?)

    /**
     * Every field is nullable because gson leaves absent keys null; the export's issuerExt key
     * fills issuer.
     */
    private class Token(
        @SerializedName("type") val type: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("issuerExt") val issuer: String?,
        @SerializedName("secret") val secret: ByteArray?,
        @SerializedName("algo") val algo: String?,
        @SerializedName("digits") val digits: Int?,
        @SerializedName("period") val period: Int?,
    )
}
