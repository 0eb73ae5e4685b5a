/*
 * Checks that every backup importer turns its fixture file into the same known accounts. The
 * `open` helper runs `processFile`; only when the result is `PasswordRequired` does it pass the
 * returned file content and `PASSWORD` to `processEncryptedFileContent`. `assertImported` takes
 * the accounts out of the result, reduces them to `Row` values sorted by issuer, and compares them
 * with `GITHUB` and `EXAMPLE`. Each test adjusts those two rows with `copy` to match what its
 * format keeps.
 */
package app.backup3

import android.app.Application
import android.net.Uri
import andotp.AndOtpImporter
import app.backup3.BackupImporter.ImportResult
import app.backup4.BackupableAccount
import app.backup4.NotSupportedBackupableAccount
import app.database.Totp.HashAlgorithm
import app.files.BackupFileReader
import app.otp.OtpDecryptor
import app.otp.TwoFasImporter
import app.vault.AegisImporter
import app.vault.SlotDecryptor
import androidx.test.core.app.ApplicationProvider
import com.dranenix.authenticator.importaccounts.importers.bitwarden.BitwardenFileBackupImporter
import com.dranenix.authenticator.importaccounts.importers.freeotp.FreeOtpFileBackupImporter
import com.dranenix.authenticator.importaccounts.importers.freeotp.MapDeserializer
import com.dranenix.authenticator.importaccounts.importers.freeotp.FreeOtpFileBackupImporter.NotFreeOtpBackupException
import com.dranenix.authenticator.importaccounts.importers.freeotpplus.FreeOtpPlusFileBackupImporter
import com.dranenix.authenticator.manager.TotpParser
import com.google.gson.Gson
import java.io.File
import java.io.ObjectOutputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zensatix.CipherHelper

/**
 * Each importer of the component's importer map reads its own backup file (src/test/resources/import,
 * made by MakeBackups.java from three known accounts) through processFile, and the encrypted ones
 * through the password step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportersTest {

    private val gson = Gson()
    /**
     * The reader uses the application context and `Dispatchers.IO`, and every importer below reads
     * through this one instance.
     */
    private val reader = BackupFileReader(ApplicationProvider.getApplicationContext(), Dispatchers.IO)
    private val dispatcher = Dispatchers.Default

    /**
     * Each importer gets its own `AccountImporter` and shares the same dispatcher, Gson and
     * reader.
     */
    private val lastPass = LastPassBackupImporter(dispatcher, gson, reader)
    private val aegis = AegisImporter(AccountImporter(), SlotDecryptor(), dispatcher, gson, reader)
    private val twoFas = TwoFasImporter(AccountImporter(), OtpDecryptor, dispatcher, gson, reader)
    private val freeOtpPlus = FreeOtpPlusFileBackupImporter(AccountImporter(), dispatcher, gson, reader)
    private val andOtp = AndOtpImporter(AccountImporter(), dispatcher, gson, reader)
    private val freeOtp = FreeOtpFileBackupImporter(AccountImporter(), MapDeserializer(gson), dispatcher, reader)
    private val bitwarden = BitwardenFileBackupImporter(AccountImporter(), TotpParser, dispatcher, gson, reader)
    private val totpAuthenticator = zensatix.BackupImporter(AccountImporter(), CipherHelper(), dispatcher, gson, reader)

    /**
     * Resolves a fixture from the test classpath under /import. The `!!` fails the test at once if
     * the resource is missing.
     */
    private fun uri(name: String): Uri = Uri.fromFile(File(javaClass.getResource("/import/$name")!!.toURI()))

    /**
     * Any result other than `PasswordRequired` is returned unchanged, so `Error` or `EmptyBackup`
     * reaches the caller as is. An encrypted file gets exactly one attempt, with `PASSWORD`.
     */
    private fun open(importer: BackupImporter, name: String): ImportResult = runBlocking {
        val result = importer.processFile(uri(name))
        if (result is ImportResult.PasswordRequired) importer.processEncryptedFileContent(result.fileContent, PASSWORD) else result
    }

    /**
     * Keeps only the compared fields. Sorting by issuer makes the check independent of the
     * importer's order: "Example" sorts before "GitHub", so callers list `EXAMPLE` first.
     */
    private fun rows(accounts: List<BackupableAccount>) = accounts
        .map { Row(it.issuerName, it.userName, it.secret, it.digits, it.timeStep, it.algorithm, it.folderData.folderId) }
        .sortedBy { it.issuer }

    /**
     * Accepts `Success`, or `ContainsNotSupportedAccounts` whose unsupported list is exactly
     * Bank/carol. Any other result fails and shows its `toString`.
     */
    private fun assertImported(result: ImportResult, vararg expected: Row) {
        val accounts = when (result) {
            is ImportResult.Success -> result.backup.accounts
            is ImportResult.ContainsNotSupportedAccounts -> {
                assertEquals(listOf(NotSupportedBackupableAccount("Bank", "carol")), result.notSupportedAccounts)
                result.backup.accounts
            }
            else -> throw AssertionError("not imported: $result")
        }
        assertEquals(expected.toList(), rows(accounts))
    }

    @Test
    fun companionJsonKeepsDeviceAndFolders() {
        // The cast requires a plain `Success`, so this fixture must hold no unsupported account.
        val result = open(lastPass, "lastpass.json") as ImportResult.Success
        assertImported(result, EXAMPLE.copy(folderId = 2), GITHUB.copy(folderId = 1))
        // The device id and secret are compared as one pair, so either one being wrong fails the
        // line.
        assertEquals("dev-1" to "sec-1", result.backup.deviceId to result.backup.deviceSecret)
        // The folder ids must come back in this exact order.
        assertEquals(listOf(0, 1, 2), result.backup.folders.map { it.id })
    }

    @Test
    fun aegisPlainAndEncrypted() {
        assertImported(open(aegis, "aegis_plain.json"), EXAMPLE.copy(folderId = 2), GITHUB.copy(folderId = 1))
        // Shows that the encrypted file on its own stops at the password step, before `open`
        // supplies the password on the next line.
        assertTrue(runBlocking { aegis.processFile(uri("aegis_encrypted.json")) } is ImportResult.PasswordRequired)
        assertImported(open(aegis, "aegis_encrypted.json"), EXAMPLE.copy(folderId = 2), GITHUB.copy(folderId = 1))
    }

    @Test
    fun twoFasPlainAndEncrypted() {
        // In the 2FAS files only Example is filed, in folder 2; GitHub stays in the default folder
        // 0.
        assertImported(open(twoFas, "twofas_plain.2fas"), EXAMPLE.copy(folderId = 2), GITHUB)
        assertImported(open(twoFas, "twofas_encrypted.2fas"), EXAMPLE.copy(folderId = 2), GITHUB)
    }

    @Test
    fun freeOtpPlusJson() {
        // FreeOTP+ keeps no folders, so both rows expect the default folderId 0.
        assertImported(open(freeOtpPlus, "freeotpplus.json"), EXAMPLE, GITHUB)
    }

    @Test
    fun andOtpPlainAndEncrypted() {
        // The plain and encrypted andOTP files must yield identical accounts.
        assertImported(open(andOtp, "andotp_plain.json"), EXAMPLE, GITHUB)
        assertImported(open(andOtp, "andotp_encrypted.json.aes"), EXAMPLE, GITHUB)
    }

    @Test
    fun freeOtpAlwaysAsksForThePassword() {
        // Even this fixture yields `PasswordRequired` from `processFile`.
        assertTrue(runBlocking { freeOtp.processFile(uri("freeotp.xml")) } is ImportResult.PasswordRequired)
        assertImported(open(freeOtp, "freeotp.xml"), EXAMPLE, GITHUB)
    }

    @Test
    fun aFreeOtpMapHoldingAnotherClassIsNoBackup() = runBlocking {
        // The temporary file is deleted when the JVM exits.
        val file = File.createTempFile("freeotp", ".xml").apply { deleteOnExit() }
        // Writes a Java-serialized `HashMap` whose "masterKey" value is a `Date`, which the
        // importer must reject.
        ObjectOutputStream(file.outputStream()).use { it.writeObject(hashMapOf("masterKey" to Date(0))) }
        // The cast fails the test unless the result is an `Error`, and the next line checks its
        // exception type.
        val result = freeOtp.processFile(Uri.fromFile(file)) as ImportResult.Error
        assertTrue(result.throwable is NotFreeOtpBackupException)
    }

    @Test
    fun bitwardenTakesTheOtpauthLinksAndRefusesAnEncryptedExport() {
        assertImported(open(bitwarden, "bitwarden.json"), EXAMPLE.copy(folderId = 2), GITHUB.copy(folderId = 1))
        // Whether or not a password step runs inside `open`, the outcome must be an `Error`
        // carrying `BitwardenEncryptedBackupException`.
        val encrypted = open(bitwarden, "bitwarden_encrypted.json") as ImportResult.Error
        assertTrue(encrypted.throwable is BitwardenFileBackupImporter.BitwardenEncryptedBackupException)
    }

    @Test
    fun totpAuthenticatorDecodesEachKeyBase() {
        // The format holds no algorithm, so every account is SHA1; the header label is a folder.
        assertImported(open(totpAuthenticator, "totp_authenticator.encrypt"), EXAMPLE.copy(algorithm = HashAlgorithm.SHA1), GITHUB.copy(folderId = 2))
    }

    @Test
    fun aWrongPasswordGivesAnError() = runBlocking {
        // The five password-protected fixtures. Each must first ask for a password; the cast on
        // the next line enforces that.
        for ((importer, name) in listOf(aegis to "aegis_encrypted.json", twoFas to "twofas_encrypted.2fas",
            andOtp to "andotp_encrypted.json.aes", freeOtp to "freeotp.xml", totpAuthenticator to "totp_authenticator.encrypt")) {
            val required = importer.processFile(uri(name)) as ImportResult.PasswordRequired
            val result = importer.processEncryptedFileContent(required.fileContent, "wrong password")
            // The message names the fixture and the result, so a failure shows which importer
            // accepted the wrong password.
            assertTrue("$name: $result", result is ImportResult.Error)
        }
    }

    @Test
    fun emptyAndUnsupportedOnlyBackups() = runBlocking {
        // Both files are written to the system temp directory and removed on JVM exit.
        val dir = File(System.getProperty("java.io.tmpdir"))
        val empty = File.createTempFile("empty", ".json", dir).apply { writeText("[]"); deleteOnExit() }
        val hotpOnly = File.createTempFile("hotp", ".json", dir).apply {
            // A single HOTP entry, a type these importers report as unsupported.
            writeText("""[{"secret":"MFRGGZDFMZTWQ2LK","issuer":"Bank","label":"carol","type":"HOTP"}]"""); deleteOnExit()
        }
        // An empty JSON array gives `EmptyBackup`, while a backup holding only unsupported entries
        // gives `OnlyNotSupportedAccountsInBackup`.
        assertEquals(ImportResult.EmptyBackup, andOtp.processFile(Uri.fromFile(empty)))
        assertEquals(ImportResult.OnlyNotSupportedAccountsInBackup, andOtp.processFile(Uri.fromFile(hotpOnly)))
    }

    /**
     * Equality over these fields is what `assertImported` compares; folderId defaults to 0, the
     * folder used when a format keeps none.
     */
    data class Row(
        val issuer: String, val name: String, val secret: String, val digits: Int, val period: Int,
        val algorithm: HashAlgorithm, val folderId: Int = 0,
    )

    private companion object {
        /**
         * Every encrypted fixture must open with this password, because `open` tries no other.
         */
        const val PASSWORD = "correct horse"
        /**
         * The two accounts differ in digits (6 vs 8), period (30 vs 60) and algorithm (SHA1 vs
         * SHA256), so an importer that drops any of these fails.
         */
        val GITHUB = Row("GitHub", "alice@example.com", "JBSWY3DPEHPK3PXP", 6, 30, HashAlgorithm.SHA1)
        val EXAMPLE = Row("Example", "bob", "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ", 8, 60, HashAlgorithm.SHA256)
    }
}
