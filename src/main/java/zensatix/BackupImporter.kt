/*
 * Imports accounts from a password-protected authenticator backup. The file is Base64 text that is
 * AES-CBC decrypted with a key derived from the password and a fixed IV. The decrypted JSON yields
 * a token list that Gson reads into Token objects, and each token becomes a PlainAccount handed to
 * accountWriter. parseUnencrypted reports every input as encrypted, so accounts come only from
 * parseEncrypted with a password.
 */
package zensatix

import app.backup3.AccountImporter
import app.backup3.BackupImporter.DecryptResult
import app.files.BackupFileReader
import com.google.common.io.BaseEncoding
import com.google.gson.Gson
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.manager.TotpParser
import android.util.Base64
import org.bouncycastle.util.encoders.Base32
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class BackupImporter(
    @JvmField val accountWriter: AccountImporter,
    @JvmField val cipherHelper: CipherHelper,
    defaultDispatcher: CoroutineDispatcher,
    @JvmField val gson: Gson,
    reader: BackupFileReader
) : app.backup3.BackupImporter(reader, defaultDispatcher) {

    override val importOption = AuthenticatorImportOption.TOTP_AUTHENTICATOR
    override val mimeType = "application/octet-stream"

    override suspend fun parseUnencrypted(data: ByteArray) = DecryptResult.Encrypted

    override suspend fun parseEncrypted(
        data: ByteArray,
        password: String
    ): DecryptResult {
        val decoded = Base64.decode(data, Base64.NO_WRAP)
        val aes =
            Cipher.getInstance("AES/CBC/PKCS5Padding")
        val md = MessageDigest.getInstance("SHA-256")
        // SHA-256 turns a password of any length into 32 bytes, so the key is always AES-256.
        val hashedBytes = md.digest(password.toByteArray(Charsets.UTF_8))
        val secretKeySpec = SecretKeySpec(hashedBytes, "AES")
        val ivSpec = IvParameterSpec(CipherHelper.IV)
        aes.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec)
        // A wrong password usually ends in a padding exception here, which this method does not
        // catch.
        val decrypted = aes.doFinal(decoded)
        val decryptedString = String(decrypted, StandardCharsets.UTF_8)
        val keys = JSONObject(decryptedString).names()
        // The token list is read from the first key of the decrypted object.
        val backupString = if (keys != null && keys.length() > 0) {
            keys.getString(0)
        } else {
            null
        }
        if (backupString == null)
            throw IllegalStateException("backup couldn't be parsed")

        // backupString is the key's own name, not its value, and it is parsed as a JSON array of
        // tokens.
        val backupJson = gson.fromJson<List<Token>>(backupString, TokenListType().type)
        val accounts = backupJson.map {
            val name = it.name
            val issuer = it.issuer
            val preferred = it.favorite

            val keyEncoding = "totp"
            // A secret that cannot be decoded leaves secret null instead of failing the whole
            // import.
            val secret = runCatching {
                val bytes = decodeBase32Secret(
                    length = it.base,
                    raw = it.key
                )
                Base32.toBase32String(bytes)
            }.getOrNull()
            val algorithm = TotpParser.DEFAULT_ALGORITHM.name
            // Missing or non-numeric strings fall back to the defaults: "8" gives 8 digits, while
            // null or "x" gives 6; period works the same way with 30.
            val digits = it.digits?.toIntOrNull() ?: 6
            val period = it.period?.toIntOrNull() ?: 30
            // Null or empty group names give no directory; "work" becomes "Work".
            val directory = it.groupName.takeIf { it?.isNotEmpty() == true }?.replaceFirstChar { it.titlecase(Locale.ROOT) }

            AccountImporter.PlainAccount(
                keyEncoding,
                name,
                issuer,
                preferred,
                secret,
                algorithm,
                digits,
                period,
                directory,
                null
            )
        }
        val result = accountWriter.parse(accounts)
        return DecryptResult.Success(
            backup = result.backup,
            notSupportedAccounts = result.notSupportedAccounts
        )
    }

    companion object {
        @JvmStatic
        fun decodeBase32Secret(length: Int?, raw: String): ByteArray? {
            // base selects the decoder. For 16 and 32, raw is uppercased first because these
            // decoders expect uppercase letters, so base 16 "ab" decodes to the single byte 0xAB.
            // Base 64 decodes raw as is, and any other base, null included, yields null.
            return when (length) {
                16 -> BaseEncoding.base16().decode(raw.uppercase())
                32 -> BaseEncoding.base32().decode(raw.uppercase())
                64 -> BaseEncoding.base64().decode(raw)

                else -> null
            }
        }
    }
}
