/*
 * Checks TotpParser on otpauth URIs given as text. A full TOTP URI yields every field, including
 * the push setup token. A minimal one gets defaults, and malformed ones throw a TotpException
 * whose message is compared.
 */
package com.dranenix.authenticator.manager

import android.app.Application
import android.net.Uri
import app.database.Totp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TotpParserTest {
    private fun parse(uri: String) = TotpParser.parse(Uri.parse(uri))

    /**
     * Returns the message of the TotpException that parsing must throw; assertThrows fails the
     * test if nothing, or another type, is thrown.
     */
    private fun error(uri: String) = assertThrows(TotpParser.TotpException::class.java) { parse(uri) }.message

    @Test
    fun fullUriGivesAllFields() {
        val result = parse(
            "otpauth://totp/ACME%20Co:john@example.com?secret=HXDMVJECJJWSRB3HWIZR4IFUGFTMXBOZ" +
                "&issuer=ACME%20Co&algorithm=SHA256&digits=8&period=60&lmirequesttoken=abc",
        )
        assertEquals(
            TotpParser.TotpResult(
                secretKey = "HXDMVJECJJWSRB3HWIZR4IFUGFTMXBOZ",
                issuer = "ACME Co",
                accountName = "john@example.com",
                period = 60,
                digits = 8,
                algorithm = Totp.HashAlgorithm.SHA256,
                pushSetupRequestToken = "abc",
            ),
            result,
        )
    }

    @Test
    fun defaultsAndIssuerFromLabel() {
        // Issuer and account are split from the label at the colon, an MD5 algorithm falls back to
        // SHA1 instead of failing, and the missing period and digits become 30 and 6.
        val result = parse("otpauth://totp/Example:alice?secret=JBFHX9CSUMMI2IFV&algorithm=MD5")
        assertEquals(listOf("Example", "alice", 30, 6, Totp.HashAlgorithm.SHA1, false),
            listOf(result.issuer, result.accountName, result.period, result.digits, result.algorithm, result.hasPushSetupRequestToken()))
    }

    @Test
    fun malformedUrisGiveTheParsersError() {
        // Each case breaks one rule. HOTP without a secret reports incomplete data while HOTP with
        // one reports the format, so the secret check runs before the type check.
        assertEquals("Bad scheme", error("https://totp/a?secret=JBFHX9CSUMMI2IFV"))
        assertEquals("Incomplete account data", error("otpauth://hotp/a"))
        assertEquals("HOTP format", error("otpauth://hotp/a?secret=JBFHX9CSUMMI2IFV"))
        // 10 digits and a 4 s period are both outside the accepted ranges, and the bad value
        // appears in the message.
        assertEquals("Unsupported digits 10", error("otpauth://totp/a?secret=JBFHX9CSUMMI2IFV&digits=10"))
        assertEquals("Unsupported period 4", error("otpauth://totp/a?secret=JBFHX9CSUMMI2IFV&period=4"))
        assertEquals("Bad URI", error("otpauth:opaque"))
    }
}
