/*
 * Creates new random key material for a requested key type, using the injected SecureRandom.
 */
package app.crypto

import java.security.SecureRandom

class KeyMaterialFactory(
    private val random: SecureRandom,
) {
    fun createKey(keyType: BinaryValue.KeyType): BinaryValue =
        when (keyType) {
            BinaryValue.KeyType.SuiteB -> throw IllegalStateException("not supported")
            // 32 random bytes give a 256-bit key, while a SuiteB request throws instead.
            BinaryValue.KeyType.Aes256 -> BinaryValue(keyType = keyType, value = ByteArray(32).also {
                random.nextBytes(it)
            })
        }
}
