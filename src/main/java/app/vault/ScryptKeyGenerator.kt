package app.vault

import bytes.ByteReader
import cloudsync.ScryptPrimitives
import common.decodeBytes

import java.util.Arrays

import javax.crypto.spec.SecretKeySpec

/**
 * Derives the vault's AES key from a password and a slot's scrypt settings.
 */
object ScryptKeyGenerator {

    /**
     * Derives an AES key from the password with scrypt, using the salt and the N, r and p parameters of the slot.
     */
    fun deriveKey(slot: EncryptedDatabase.Header.Slot, password: ByteArray): SecretKeySpec {
        val salt = slot.salt.decodeBytes()
        val n = slot.n
        val r = slot.r
        val p = slot.p

        // Missing N, r or p is a malformed slot, so it throws IllegalStateException rather than an
        // argument error.
        if (n == null || r == null || p == null) {
            throw IllegalStateException("some required props for generating a SecretKey is null")
        } else {
            // Validate the parameters.
            if ((n <= 1) || ((n and (n - 1)) != 0)) {
                throw java.lang.IllegalArgumentException("Cost parameter N must be > 1 and a power of 2")
            }

            // With r == 1, N is capped below 65536.
            if ((r == 1) && (n >= 65536)) {
                throw java.lang.IllegalArgumentException("Cost parameter N must be > 1 and < 65536.")
            }

            if (r < 1) {
                throw java.lang.IllegalArgumentException("Block size r must be >= 1.")
            }

            // Caps p so that p * 128 * r, the size of B, stays within Int range. For example, r =
            // 8 gives 2147483647 / 8192 = 262143.
            val MAX_VALUE = Int.MAX_VALUE / (r * 1024)

            if ((p < 1) || (p > MAX_VALUE)) {
                throw java.lang.IllegalArgumentException("Parallelisation parameter p must be >= 1 and <= ${MAX_VALUE} (based on block size r of ${r})")
            } else {
                // Declared outside try so finally can zero whichever buffers were allocated, even
                // if a later step throws.
                var _b: ByteArray? = null
                var _vValues: IntArray? = null

                try {
                    // Generate the B array.
                    val b = ScryptPrimitives.deriveBytes(password, salt, p * 128 * r)
                    _b = b

                    // Allocate an int array holding B for scrypt to work on.
                    val vValues = IntArray(b.size shr 2)
                    _vValues = vValues

                    // Initialise the values in the array.
                    var offset = 0

                    run {
                        for (i in 0 until vValues.size) {
                            vValues[i] = ByteReader.readInt(offset, b)
                            offset += 4
                        }
                    }

                    var l = 0

                    // l counts halvings of N * r until it reaches 1024 or N - l drops to 2. For
                    // example, N = 16384 and r = 8 give 131072, halved 7 times, so l = 7.
                    offset = n * r

                    while (n - l > 2 && offset > 1024) {
                        ++l
                        offset = offset ushr 1
                    }

                    // Stride of r * 32 ints, or 128 * r bytes, so each of the p blocks is mixed in
                    // place once.
                    offset = r * 32

                    var index: Int
                    var byteOffset: Int

                    index = 0
                    while (index < vValues.size) {
                        ScryptPrimitives.mix(index, n, l, r, vValues)
                        index += offset
                    }

                    index = 0
                    byteOffset = 0

                    while (true) {
                        val size = vValues.size
                        offset = Integer.valueOf(size)
                        if (index >= offset) {
                            break
                        }

                        val v = vValues[index]
                        // Writes each int back low byte first.
                        b[byteOffset] = (v and 255).toByte()
                        b[byteOffset + 1] = (v ushr 8 and 255).toByte()
                        b[byteOffset + 2] = (v ushr 16 and 255).toByte()
                        b[byteOffset + 3] = (v ushr 24 and 255).toByte()
                        byteOffset += 4
                        ++index
                    }

                    // The mixed B is the salt for a second derivation of 32 bytes, an AES-256 key.
                    return SecretKeySpec(
                        ScryptPrimitives.deriveBytes(password, b, 32),
                        "AES"
                    )

                } finally {
                    // Runs on success and on failure. The returned key bytes are not zeroed here.
                    _b?.let { Arrays.fill(it, 0.toByte()) }
                    _vValues?.let { Arrays.fill(it, 0) }
                }
            }
        }
    }
}
