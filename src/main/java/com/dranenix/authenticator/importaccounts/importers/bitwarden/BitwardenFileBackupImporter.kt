package com.dranenix.authenticator.importaccounts.importers.bitwarden

import Ec.A_2
import E6.b_2
import androidx.core.net.toUri
import app.backup3.AccountImporter
import app.backup3.BackupImporter
import app.backup3.BackupImporter.DecryptResult
import app.backup3.FileContent
import app.backup3.ProcessEncryptedLambda
import com.google.gson.Gson
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.manager.TotpParser

class BitwardenFileBackupImporter constructor(
    private val delegate: AccountImporter,
    private val totpParser: TotpParser,
    defaultDispatcher: A_2,
    private val gson: Gson,
    reader: b_2
) : BackupImporter(reader, defaultDispatcher) {

    override val importOption: AuthenticatorImportOption
        get() = AuthenticatorImportOption.BITWARDEN

    override val mimeType: String
        get() = "application/json"

    override fun parseUnencrypted(data: ByteArray): DecryptResult {

        val decodedContent = FileContent.decodeUtf8(data)
        val deserialized = gson.b(BitwardenBackup::class.java, decodedContent)
        // This throws before any item is read, so an encrypted export never yields a partial
        // import.
        if (deserialized.encrypted)
            throw BitwardenEncryptedBackupException()

        // This is null when the export has no folders, and then folderName stays null. Duplicate
        // ids keep the last folder.
        val folders = deserialized.folders?.associateBy { it.id }

        val accounts = deserialized.items.asSequence()
            .mapNotNull { item ->

                val loginInfo = item.loginInfo
                // Items without a TOTP URI, or whose URI yields no secret, are dropped rather than
                // failing the import.
                val secret = loginInfo?.totpUrl?.let {
                    totpParser.parseFromUriWithSecret(it.toUri())?.second
                } ?: return@mapNotNull null

                AccountImporter.PlainAccount(
                    type = "TOTP",
                    host = item.name,
                    isFavorite = item.favorite == true,
                    label = loginInfo.username,
                    secret = secret,
                    algorithm = null,
                    digits = null,
                    period = null,
                    address = null,
                    folderName = folders?.get(item.folderId)?.name,
                )
            }.toList()

        val importResult = delegate.parse(accounts)
        return DecryptResult.Success(importResult.backup, importResult.notSupportedAccounts)
    }

    /**
     * The password is ignored, so encrypted exports end in the exception thrown during parsing.
     */
    override fun parseEncrypted(data: ByteArray, password: String, innerCallback: ProcessEncryptedLambda): DecryptResult =
        parseUnencrypted(data)

    class BitwardenEncryptedBackupException : Exception("Bitwarden encrypted backup detected")
}
