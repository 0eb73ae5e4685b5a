package hotp

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.IOException
import java.nio.ByteBuffer

object HotpGenerator {
    /**
     * mac is the keyed HMAC function. readInt throws IOException if fewer than 4 bytes follow the
     * offset.
     */
    @Throws(IOException::class)
    fun generate(counter: Long, mac: (ByteArray) -> ByteArray, digits: Int): String {
        // HS = HMAC(K, C)
        val hs =
            mac(
                ByteBuffer
                    .allocate(8) // 8 = Size of a Long.
                    .putLong(counter)
                    .array(),
            )

        // dynamic offset truncate (DT)
        val offset: Int = hs[hs.size - 1].toInt() and 0xf

        // Return D = Snum mod 10^Digit, a number in the range
        // 0...10^Digit - 1, inclusive
        val result = DataInputStream(ByteArrayInputStream(hs, offset, hs.size - offset)).readInt()

        // digits must be 0 to 9, or the lookup throws. The mask clears the sign bit so the
        // remainder is never negative.
        return DIGIT_MODULI[digits].let {
            "${(result and 0x7fffffff) % it}"
        }.run {
            var value = this
            // Left-pads with zeros to the requested width, so 42 with 6 digits gives "000042".
            for (i in length until digits) {
                value = "0" + value
            }
            value
        }
    }

    @JvmField
    val DIGIT_MODULI = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)
}
