/*
 * Checks TotpGenerator against the RFC 6238 test vectors for SHA1, SHA256 and SHA512 with
 * 30-second steps and 8 digits. It also checks that lowercase secrets are read, that shorter codes
 * keep leading zeros, and that a blank secret or a negative time gives "invalid". The generator
 * gets HotpGenerator, a clock that always reads zero and a Logger over a store that holds nothing.
 * The time is passed explicitly with each call.
 */
package totp2

import app.prefs2.KeyValueStore
import hotp.HotpGenerator
import org.junit.Assert.assertEquals
import org.junit.Test
import totp.TimeProvider
import wear.sync.Logger

class TotpGeneratorTest {
    private val clock = object : TimeProvider {
        override fun wallClockMillis() = 0L
        override fun elapsedRealtime() = 0L
    }
    /**
     * An empty store: nothing is contained, reads give no value, and writes are dropped.
     */
    private val noSettings = object : KeyValueStore {
        override fun contains(key: String) = false
        override fun get(key: String) = ""
        override fun put(key: String, value: String) = Unit
        override fun remove(key: String) = Unit
    }
    private val generator = TotpGenerator(HotpGenerator, clock, Logger(noSettings))

    // RFC 6238 appendix B: the ASCII seeds "1234567890..." of 20, 32 and 64 bytes, in Base32.
    private val seeds = mapOf(
        OtpAlgorithm.SHA1 to "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ",
        OtpAlgorithm.SHA256 to "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZA",
        OtpAlgorithm.SHA512 to "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ" +
            "GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQGEZDGNA",
    )

    /**
     * Seconds are turned into milliseconds before the call, and the period is fixed at 30.
     */
    private fun code(algorithm: OtpAlgorithm, seconds: Long, digits: Int = 8, secret: String = seeds.getValue(algorithm)) =
        generator.generateCode(TotpGenerator.TotpParams(secret, digits, 30, algorithm), seconds * 1000)

    @Test
    fun rfc6238Vectors() {
        val vectors = listOf(
            59L to listOf("94287082", "46119246", "90693936"),
            1111111109L to listOf("07081804", "68084774", "25091201"),
            1111111111L to listOf("14050471", "67062674", "99943326"),
            1234567890L to listOf("89005924", "91819424", "93441116"),
            2000000000L to listOf("69279037", "90698825", "38618901"),
            20000000000L to listOf("65353130", "77737706", "47863826"),
        )
        for ((seconds, expected) in vectors) {
            // The three expected codes line up with OtpAlgorithm.entries in declaration order, so
            // the enum must list SHA1, SHA256 and SHA512 in that order.
            assertEquals(expected, OtpAlgorithm.entries.map { code(it, seconds) })
        }
    }

    @Test
    fun secretIsReadInEitherCaseAndShorterCodesArePadded() {
        val lower = seeds.getValue(OtpAlgorithm.SHA1).lowercase()
        // The 8-digit SHA1 code at 1111111109 is 07081804, and its last six digits are 081804, so
        // the leading zero must be kept.
        assertEquals("081804", code(OtpAlgorithm.SHA1, 1111111109L, digits = 6, secret = lower))
    }

    @Test
    fun blankSecretOrNegativeTimeIsInvalid() {
        assertEquals("invalid", code(OtpAlgorithm.SHA1, 59L, secret = " "))
        // -60 seconds becomes -60000 ms.
        assertEquals("invalid", code(OtpAlgorithm.SHA1, -60L))
    }
}
