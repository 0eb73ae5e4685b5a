/*
 * Checks how AccountImporter turns plain accounts into a backup. Unsupported entries are listed by
 * issuer and name instead of being imported, and missing settings fall back to defaults. Groups
 * become folders with positions counted within each folder.
 */
package app.backup3

import app.backup3.AccountImporter.PlainAccount
import app.backup4.NotSupportedBackupableAccount
import app.database.Totp.HashAlgorithm
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountImporterTest {

    /**
     * Every parameter defaults to a valid TOTP entry, so a test changes only the setting it
     * probes.
     */
    private fun totp(issuer: String, type: String? = "TOTP", secret: String? = "JBFHX9CSUMMI2IFV", algorithm: String? = null,
                     digits: Int? = null, period: Int? = null, favorite: Boolean? = null, group: String? = null, order: Int? = null) =
        PlainAccount(type, "name", issuer, favorite, secret, algorithm, digits, period, group, order)

    @Test
    fun entriesTheAppCannotHoldAreReportedNotImported() {
        // Each rejected entry breaks one rule: a wrong or missing type, a blank secret, MD5, too
        // few or too many digits, or a four-second period. The last entry shows that lowercase
        // type and algorithm, 9 digits and a 5-second period are accepted.
        val result = AccountImporter().parse(listOf(
            totp("hotp", type = "hotp"), totp("steam", type = "STEAM"), totp("no type", type = null),
            totp("no secret", secret = " "), totp("md5", algorithm = "MD5"), totp("5 digits", digits = 5),
            totp("10 digits", digits = 10), totp("4 s", period = 4), totp("ok", type = "totp", algorithm = "sha512", digits = 9, period = 5),
        ))
        assertEquals(listOf("hotp", "steam", "no type", "no secret", "md5", "5 digits", "10 digits", "4 s").map { NotSupportedBackupableAccount(it, "name") },
            result.notSupportedAccounts)
        val ok = result.backup.accounts.single()
        assertEquals(listOf<Any>("ok", HashAlgorithm.SHA512, 9, 5), listOf(ok.issuerName, ok.algorithm, ok.digits, ok.timeStep))
    }

    @Test
    fun missingSettingsAreTheTotpDefaults() {
        val account = AccountImporter().parse(listOf(totp("a"))).backup.accounts.single()
        // With no algorithm, digits or period given, the account gets SHA1, 6 digits, 30 seconds
        // and creation time 0.
        assertEquals(listOf<Any>(HashAlgorithm.SHA1, 6, 30, 0L), listOf(account.algorithm, account.digits, account.timeStep, account.creationTimestamp))
    }

    @Test
    fun favoritesGroupsAndPositions() {
        val backup = AccountImporter().parse(listOf(
            totp("a"), totp("b", favorite = true, group = "Work"), totp("c", group = "Work"), totp("d", group = " Home "),
            totp("e", group = "Work"), totp("f", order = 7), totp("g"),
        )).backup
        // Folder 1 has an empty name, and the group " Home " is trimmed to Home.
        assertEquals(listOf(0 to "", 1 to "", 2 to "Work", 3 to "Home"), backup.folders.map { it.id to it.name })
        // Favorite b lands in folder 1 despite its Work group. c and e take Work positions 0 and
        // 1. f keeps its order 7, and g, after it in folder 0, gets 8.
        assertEquals(listOf(0 to 0, 1 to 0, 2 to 0, 3 to 0, 2 to 1, 0 to 7, 0 to 8),
            backup.accounts.map { it.folderData.folderId to it.folderData.positionInFolder })
    }
}
