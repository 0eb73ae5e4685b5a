/*
 * Imports a JSON vault backup as plain accounts, either directly or after decrypting it with a
 * password. parseUnencrypted reads the header to decide whether a password is needed.
 * parseEncrypted unlocks the master key through SlotDecryptor, trying each slot in turn, then
 * AES-GCM decrypts the base64 database with that key. Both paths reject versions above 1 and end
 * in toImportResult, which passes the entries to AccountImporter.
 */
package app.vault

import app.files.BackupFileReader
import crypto.tag.ByteEncoding
import kotlinx.coroutines.CoroutineDispatcher
import app.backup3.AccountImporter
import app.backup3.BackupImporter
import app.backup3.FileContent.Companion.decodeUtf8
import com.google.common.io.BaseEncoding
import com.google.gson.Gson
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.importaccounts.importers.VersionNotSupportedException
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import org.json.JSONObject

class AegisImporter(
    private val accountImporter: AccountImporter,
    private val slotDecryptor: SlotDecryptor,
    defaultDispatcher: CoroutineDispatcher,
    private val gson: Gson,
    backupFileReader: BackupFileReader
) : BackupImporter(backupFileReader, defaultDispatcher) {
    override val importOption: AuthenticatorImportOption
        get() = AuthenticatorImportOption.AEGIS
    override val mimeType: String
        get() = "application/json"

    override suspend fun parseUnencrypted(backupContents: ByteArray): DecryptResult {
        val string = backupContents.decodeUtf8()

        // getJSONObject throws if the header key is missing or is not an object, so a file without
        // a header fails here instead of being treated as plain.
        val header = JSONObject(string).getJSONObject("header")

        // JSONObject.isNull is true for a missing key as well as for a JSON null. So only a header
        // lacking both slots and params counts as plain, and anything else is reported as
        // Encrypted without further parsing.
        return if (header.isNull("slots") && header.isNull("params")) {
            val plainDb = gson.fromJson(string, Plain::class.java)

            if (plainDb.version > 1) {
                throw VersionNotSupportedException(plainDb.version)
            }

            toImportResult(plainDb.database)
        } else {
            DecryptResult.Encrypted
        }
    }

    override suspend fun parseEncrypted(
        backupContents: ByteArray,
        password: String
    ): DecryptResult {
        val string = backupContents.decodeUtf8()

        val encryptedDb = gson.fromJson(string, Encrypted::class.java)

        if (encryptedDb.version > 1) {
            throw VersionNotSupportedException(encryptedDb.version)
        }

        val slots = encryptedDb.header.slots ?: emptyList()
        val header = encryptedDb.header.params ?: error("header is null")

        var decryptResult: SlotDecryptor.SlotDecryptResult? = null
        // Slots are tried in file order and the first one that unwraps wins. runCatching swallows
        // every failure, so a slot the password does not open is skipped, and an empty slot list
        // leaves decryptResult null.
        for (slot in slots) {
            val result = kotlin.runCatching {
                slotDecryptor.decryptSlot(slot, password)
            }

            if (result.isSuccess) {
                decryptResult = result.getOrNull()
                break
            }
        }

        if (decryptResult != null) {
            val dbBytes = BaseEncoding.base64().decode(encryptedDb.database ?: "")
            val keyNonce = ByteEncoding.decodeHex(header.nonce)
            val delegateCipher = Cipher.getInstance("AES/GCM/NoPadding")
            delegateCipher.init(Cipher.DECRYPT_MODE, decryptResult.masterKey.key, GCMParameterSpec(128, keyNonce))
            val tag = ByteEncoding.decodeHex(header.tag)
            // The JCE GCM cipher expects the 16-byte tag appended to the ciphertext, but the file
            // stores them apart, so they are joined here; doFinal throws if the tag does not
            // verify.
            val dbBytesWithTag = ByteArrayOutputStream().apply {
                write(dbBytes, 0, dbBytes.size)
                write(tag)
            }

            return delegateCipher.doFinal(dbBytesWithTag.toByteArray())
                .toString(StandardCharsets.UTF_8)
                .let { gson.fromJson(it, Database::class.java) }
                .let { toImportResult(it) }
        } else {
            error("slot decrypt failed")
        }
    }

    fun toImportResult(plainDb: Database): DecryptResult.Success {
        // Each entry maps one-to-one to a PlainAccount with order left null; accountImporter.parse
        // decides which accounts go into the backup and which are reported as not supported.
        val backupAccounts = plainDb.entries.map { dbEntry ->
            AccountImporter.PlainAccount(
                type = dbEntry.type,
                name = dbEntry.name,
                issuer = dbEntry.issuer,
                favorite = dbEntry.favorite,
                secret = dbEntry.info.secret,
                algorithm = dbEntry.info.algo,
                digits = dbEntry.info.digits,
                period = dbEntry.info.period,
                group = dbEntry.group,
                order = null
            )
        }

        val importResult = accountImporter.parse(backupAccounts)
        return DecryptResult.Success(importResult.backup, importResult.notSupportedAccounts)
    }
}
