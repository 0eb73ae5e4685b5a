package app.vault

import crypto.tag.ByteEncoding
import org.bouncycastle.crypto.generators.SCrypt
import javax.crypto.spec.SecretKeySpec

/**
 * Derives the vault's AES key from a password and a slot's scrypt settings.
 */
object ScryptKeyGenerator {

    /**
     * Derives an AES key from the password with scrypt, using the salt and the N, r and p parameters of the slot.
     */
    fun deriveKey(slot: Encrypted.Header.Slot, password: ByteArray): SecretKeySpec {
        val salt = ByteEncoding.decodeHex(slot.salt)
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
                // scrypt of the password and salt gives 32 bytes, an AES-256 key.
                return SecretKeySpec(SCrypt.generate(password, salt, n, r, p, 32), "AES")
            }
        }
    }
}
