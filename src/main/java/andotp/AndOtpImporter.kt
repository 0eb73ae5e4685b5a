/*
 * Imports andOTP backups by reading a JSON list of entries and turning them into accounts, either
 * directly or after decrypting the file with a password. parseUnencrypted tries the bytes as plain
 * UTF-8 JSON and reports Encrypted if that fails. parseEncrypted reads the iteration count, salt
 * and IV from the file header, derives an AES key from the password, decrypts, and passes the text
 * on. Both paths end in parseEntries, which maps each entry to a plain account and lets
 * AccountImporter build the result.
 */
package andotp

import app.backup3.AccountImporter
import app.backup3.BackupImporter
import app.backup3.FileContent.Companion.decodeUtf8
import app.files.BackupFileReader
import com.google.gson.Gson
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import kotlinx.coroutines.CoroutineDispatcher
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AndOtpImporter(
  private val accountImporter: AccountImporter,
  defaultDispatcher: CoroutineDispatcher,
  private val gson: Gson,
  reader: BackupFileReader
) : BackupImporter(reader, defaultDispatcher) {
  override val importOption: AuthenticatorImportOption = AuthenticatorImportOption.ANDOTP

  override val mimeType: String = "application/*"

  override suspend fun parseUnencrypted(bs: ByteArray): BackupImporter.DecryptResult {
    // Any failure, whether from UTF-8 decoding, JSON parsing or account mapping, lands in the
    // catch below, so a plain file that cannot be read is reported as Encrypted rather than as an
    // error.
    return try {
      parseEntries(bs.decodeUtf8())
    } catch (ignore: Throwable) {
      // Content that can't be read as plain entries is treated as encrypted
      BackupImporter.DecryptResult.Encrypted
    }
  }

  override suspend fun parseEncrypted(
    bytes: ByteArray,
    password: String
  ): BackupImporter.DecryptResult {
    // The first four bytes are read big-endian, which is ByteBuffer's default order; for example,
    // 00 00 27 10 gives 10000 iterations.
    val iterations = ByteBuffer.wrap(bytes.copyOfRange(0, 4)).int
    // check throws IllegalStateException, so a count outside 1 to 10,000,000 stops decryption
    // before any key is derived.
    check(iterations >= 1) { "invalid iterations" }
    check(10_000_000L >= iterations) { "high number of iterations" }
    val salt = bytes.copyOfRange(4, 16)
    val secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
    // PBKDF2 with HMAC-SHA1 over the 12-byte salt yields 256 bits, so AES runs with a 32-byte key.
    val pbeKeySpec = PBEKeySpec(
      password.toCharArray(),
      salt,
      iterations,
      256
    )
    val secretKey = secretKeyFactory.generateSecret(pbeKeySpec).encoded
    val key = SecretKeySpec(secretKey, "AES")
    val iv = bytes.copyOfRange(16, 28)
    // The last 16 bytes hold the GCM tag, which matches the 128-bit tag length given to
    // GCMParameterSpec.
    val tag = bytes.copyOfRange(bytes.size - 16, bytes.size)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
      .apply {
        init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
      }
    // Layout: iterations (4) | salt (12) | iv (12) | ciphertext | tag (16)
    val cipherText = ByteArrayOutputStream().apply {
      // Skips the 28 header bytes and the 16 tag bytes; for example, a 100-byte file gives
      // ciphertext bytes 28 to 83, a length of 56. The tag is then appended because Java's GCM
      // decryption expects it right after the ciphertext.
      write(bytes, 28, bytes.size - 44)
      write(tag)
    }.toByteArray()
    // doFinal verifies the tag and throws AEADBadTagException on a wrong password or altered
    // bytes, so no clear text comes back in that case.
    val clearText = cipher.doFinal(cipherText)
    return parseEntries(String(clearText, StandardCharsets.UTF_8))
  }

  fun parseEntries(text: String): BackupImporter.DecryptResult.Success {
    // Keys missing from the JSON stay null in each OtpEntry and are passed on to the account as
    // null.
    val entries: List<OtpEntry> = gson.fromJson(text, OtpEntryListType().type)
    val accounts = entries
      .map { entry ->
        AccountImporter.PlainAccount(
          entry.type,
          entry.label,
          entry.issuer,
          false,
          entry.secret,
          entry.algorithm,
          entry.digits,
          entry.period,
          null,
          null,
        )
      }
    // AccountImporter sorts the accounts; the result carries the backup together with the accounts
    // it could not support.
    val imported = accountImporter.parse(accounts)
    return BackupImporter.DecryptResult.Success(
      imported.backup,
      imported.notSupportedAccounts
    )
  }
}
