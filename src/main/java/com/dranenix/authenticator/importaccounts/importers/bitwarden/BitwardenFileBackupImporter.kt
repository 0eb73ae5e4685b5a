/*
 * Imports a Bitwarden JSON export. The bytes are decoded as UTF-8 and read with Gson into
 * BitwardenBackup, and exports flagged as encrypted are refused. Each item with a TOTP URI is
 * parsed by TotpParser into a PlainAccount, with the item name as issuer, the username as account
 * name and the folder name as group. The list goes to the delegate AccountImporter, whose result
 * becomes DecryptResult.Success, and the password path reuses the plain path.
 */
package com.dranenix.authenticator.importaccounts.importers.bitwarden

import androidx.core.net.toUri
import app.backup3.AccountImporter
import app.backup3.BackupImporter
import app.backup3.BackupImporter.DecryptResult
import app.backup3.FileContent.Companion.decodeUtf8
import app.files.BackupFileReader
import com.google.gson.Gson
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.manager.TotpParser
import kotlinx.coroutines.CoroutineDispatcher

class BitwardenFileBackupImporter constructor(
    private val delegate: AccountImporter,
    private val totpParser: TotpParser,
    defaultDispatcher: CoroutineDispatcher,
    private val gson: Gson,
    reader: BackupFileReader
) : BackupImporter(reader, defaultDispatcher) {

    override val importOption: AuthenticatorImportOption
        get() = AuthenticatorImportOption.BITWARDEN

    override val mimeType: String
        get() = "application/json"

    override suspend fun parseUnencrypted(data: ByteArray): DecryptResult {

        val decodedContent = data.decodeUtf8()
        val deserialized = gson.fromJson(decodedContent, BitwardenBackup::class.java)
        // An export flagged as encrypted ends the import with BitwardenEncryptedBackupException,
        // because this class has no decryption step.
        if (deserialized.encrypted)
            throw BitwardenEncryptedBackupException()

        // This is null when the export has no folders, and then group stays null. Duplicate
        // ids keep the last folder.
        val folders = deserialized.folders?.associateBy { it.id }

        val accounts = deserialized.items.asSequence()
            .mapNotNull { item ->

                val loginInfo = item.loginInfo
                // Items with no login data or no totp value are skipped; the parser's result is
                // destructured into the parsed TOTP settings and the secret.
                val (totp, secret) = loginInfo?.totpUrl?.let {
                    totpParser.parseFromUriWithSecret(it.toUri())
                } ?: return@mapNotNull null

                // favorite is true only when the export says true, so a null flag counts as false;
                // group stays null when folderId is null or matches no folder.
                AccountImporter.PlainAccount(
                    type = "TOTP",
                    name = loginInfo.username,
                    issuer = item.name,
                    favorite = item.favorite == true,
                    secret = secret,
                    algorithm = totp.algorithm.name,
                    digits = totp.digits,
                    period = totp.period,
                    group = folders?.get(item.folderId)?.name,
                    order = null,
                )
            }.toList()

        val importResult = delegate.parse(accounts)
        return DecryptResult.Success(importResult.backup, importResult.notSupportedAccounts)
    }

    /**
     * The password is ignored: this calls the plain path, which still rejects exports flagged as
     * encrypted.
     */
    override suspend fun parseEncrypted(data: ByteArray, password: String): DecryptResult =
        parseUnencrypted(data)

    class BitwardenEncryptedBackupException : Exception("Bitwarden encrypted backup detected")
}
