/*
 * Imports a FreeOTP backup, which is a serialized map read by MapDeserializer. The plain path only
 * checks that the bytes can be read, then asks for a password by returning
 * DecryptResult.Encrypted. The password path reads the master key JSON and derives the AES key
 * from the password. It then pairs each secret entry with its "-token" entry through EntryMapper,
 * decrypts each secret with EncryptedToken into Base32, and turns the token metadata into
 * PlainAccounts for the delegate AccountImporter.
 */
package com.dranenix.authenticator.importaccounts.importers.freeotp

import app.backup3.AccountImporter
import app.backup3.BackupImporter
import app.backup3.BackupImporter.DecryptResult
import app.files.BackupFileReader
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.manager.TotpParser
import kotlinx.coroutines.CoroutineDispatcher
import org.bouncycastle.util.encoders.Base32
import java.security.SecureRandom
import javax.crypto.spec.PBEKeySpec
import org.json.JSONObject

class FreeOtpFileBackupImporter constructor(
    private val delegate: AccountImporter,
    private val reader2: MapDeserializer,
    defaultDispatcher: CoroutineDispatcher,
    reader: BackupFileReader
) : BackupImporter(reader, defaultDispatcher) {

    override val importOption: AuthenticatorImportOption
        get() = AuthenticatorImportOption.FREEOTP

    override val mimeType: String
        get() = "text/xml"

    override suspend fun parseUnencrypted(data: ByteArray): DecryptResult {
        try {
            // Any failure while reading, errors included, is reported as
            // NotFreeOtpBackupException; the parsed map is discarded and read again in
            // parseEncrypted.
            reader2.readSerializedMap(data)
        } catch (ex: Throwable) {
            throw NotFreeOtpBackupException()
        }
        // A readable file always needs the password, so the caller is sent on to parseEncrypted.
        return DecryptResult.Encrypted
    }

    override suspend fun parseEncrypted(data: ByteArray, password: String): DecryptResult {

        val map = reader2.readSerializedMap(data)
        // A missing or non-string masterKey value gives null here.
        val masterKeyJson = (map["masterKey"] as? String)
        val gson = reader2.gson

        // Without a stored master key, a key spec with a fresh random salt is used
        val key = if (masterKeyJson == null) {
            val salt = ByteArray(32).apply {
                SecureRandom().nextBytes(this)
            }
            // PBEKeySpec takes the password, salt, 100,000 iterations and a key length of 256
            // bits.
            PasswordKeyWrapper(PBEKeySpec(
                password.toCharArray(), salt, 100_000, 256
            ))
        } else {
            gson.fromJson(masterKeyJson, PasswordKeyWrapper::class.java)
        }

        val encryptedTokenAndTokenJson = map.entries.asSequence()
            .filter { entry ->
                val entryKey = entry.key as? String
                // Keeps only secret entries: it skips non-string keys, the master key and the
                // "-token" metadata entries. For keys "abc" and "abc-token", only "abc" remains,
                // and EntryMapper then pairs it with "abc-token".
                entryKey != null && entryKey != "masterKey" && !entryKey.endsWith("-token")
            }
            .mapNotNull { encryptedToken ->
                EntryMapper(reader2, map).invoke(encryptedToken)
            }.toList()

        // The key is derived once and shared by every token below; a wrong password throws here,
        // as the master key's GCM tag does not verify.
        val secretKey = key!!.deriveAesKey(password)

        // A token that fails to parse or decrypt is skipped.
        val accounts = encryptedTokenAndTokenJson.mapNotNull {
            try {
                // The secret JSON's key field is itself a JSON string; Gson builds EncryptedToken
                // without calling its constructor, so the encrypting init block does not run and
                // the stored fields are used as read.
                val encryptedToken = gson.fromJson(JSONObject(it.secretJson).getString("key"), EncryptedToken::class.java)
                // The raw secret bytes become a Base32 string; for example, 5 bytes give 8
                // characters.
                val secret = Base32.toBase32String(encryptedToken.decrypt(secretKey).encoded)
                Slot(gson.fromJson(it.tokenJson, Token::class.java), secret)
            } catch (ignored: Throwable) {
                null
            }
        }

        // Missing fields fall back to common TOTP values: a null algo becomes
        // TotpParser.DEFAULT_ALGORITHM, digits becomes 6, and period becomes 30.
        val plainAccounts = accounts.map { slot ->
            AccountImporter.PlainAccount(
                type = slot.token.type,
                name = slot.token.label,
                issuer = slot.token.issuer,
                favorite = false,
                secret = slot.secret,
                algorithm = slot.token.algo ?: TotpParser.DEFAULT_ALGORITHM.name,
                digits = slot.token.digits ?: 6,
                period = slot.token.period ?: 30,
                group = null,
                order = null
            )
        }

        // The delegate's backup and its list of unsupported accounts go straight into the success
        // result.
        val importResult = delegate.parse(plainAccounts)
        return DecryptResult.Success(importResult.backup, importResult.notSupportedAccounts)
    }

    /**
     * Thrown only by parseUnencrypted, when the map cannot be read.
     */
    class NotFreeOtpBackupException : Exception("the selected backup is not a FreeOTP backup")
}
