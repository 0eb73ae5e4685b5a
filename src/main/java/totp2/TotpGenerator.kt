package totp2

import hotp.HotpGenerator
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import totp.TimeProvider
import wear.sync.Logger

/**
 * Generates Time-based One-Time Passwords (TOTP).
 */
class TotpGenerator(
    private val hotpGenerator: HotpGenerator,
    val clock: TimeProvider,
    val logger: Logger,
) {
    /**
     * TOTP parameters for code generation.
     */
    data class TotpParams(
        val secret: String,
        val digits: Int,
        val period: Int,     // Time step in seconds
        val algorithm: OtpAlgorithm,
    )

    /**
     * Generates a TOTP code for the given time.
     *
     * @param params TOTP parameters
     * @param timestampMillis time in milliseconds
     * @return OTP code or "invalid" on error
     */
    fun generateCode(params: TotpParams, timestampMillis: Long): String {
        if (params.secret.isBlank()) return "invalid"

        /**
         * Any exception below, such as zero period, an unknown algorithm or negative time, yields
         * "invalid".
         */
        return runCatching {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timestampMillis)
            require(seconds >= 0) { "Negative time: $seconds" }
            // Example: 59 000 ms with period 30 gives 59 s, so step 1.
            val timeStep = seconds / params.period
            val mac = createHmac(params.secret, params.algorithm)
            HotpGenerator.generate(timeStep, mac, params.digits)
        }.getOrDefault("invalid")
    }

    companion object {
        /**
         * Creates an HMAC function keyed with the decoded Base32 secret for the given algorithm.
         */
        fun createHmac(base32: String, algorithm: OtpAlgorithm): (ByteArray) -> ByteArray {
            // Five bits per character, counting every character; 16 characters give 80 bits, so 10
            // bytes, and leftover bits are dropped.
            val bufferSize = (base32.length * 5) / 8
            val buffer = ByteArray(bufferSize)

            var bitsLeft = 0
            var bufferIndex = 0

            for (char in base32) {
                // Characters outside the lookup table are skipped
                val index = char - '0'
                if (index < 0 || index >= 80) continue
                val value = Base32Alphabet.decodeTable[index]
                if (value == 0xFF) continue

                when {
                    // bitsLeft counts bits already filled in the current byte. Up to 3 means the 5
                    // new bits still fit in it.
                    bitsLeft <= 3 -> {
                        bitsLeft = (bitsLeft + 5) % 8
                        if (bitsLeft == 0) {
                            buffer[bufferIndex] = (buffer[bufferIndex].toInt() or value).toByte()
                            bufferIndex++
                            if (bufferIndex >= bufferSize) break
                        } else {
                            buffer[bufferIndex] = (buffer[bufferIndex].toInt() or (value shl (8 - bitsLeft))).toByte()
                        }
                    }
                    else -> {
                        // The 5 bits span two bytes. From 6 filled bits, the top 2 go here and the
                        // low 3 start the next byte.
                        bitsLeft = (bitsLeft + 5) % 8
                        buffer[bufferIndex] = (buffer[bufferIndex].toInt() or (value ushr bitsLeft)).toByte()
                        bufferIndex++
                        if (bufferIndex >= bufferSize) break
                        buffer[bufferIndex] = (buffer[bufferIndex].toInt() or (value shl (8 - bitsLeft))).toByte()
                    }
                }
            }

            // The enum name becomes the JCA name suffix. A name with no matching Mac throws here.
            val mac = Mac.getInstance("Hmac${algorithm.name}")
            // A secret under two characters gives an empty key, which SecretKeySpec rejects.
            mac.init(SecretKeySpec(buffer, ""))
            // Every call shares this one Mac, so calls must not overlap across threads.
            return { data -> mac.doFinal(data) }
        }
    }
}
