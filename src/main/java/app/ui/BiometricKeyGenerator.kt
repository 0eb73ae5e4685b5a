/*
 * Generates an AES key in the Android Keystore under a fixed alias. The key uses CBC with PKCS7
 * padding and serves encryption and decryption only after user authentication.
 */
package app.ui

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import javax.crypto.KeyGenerator

class BiometricKeyGenerator {
  companion object {
    @JvmStatic
    fun createKey() {
      val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
      keyGen.init(
        KeyGenParameterSpec.Builder("LASTPASS_BIOMETRIC_KEY", KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).apply {
          setBlockModes(KeyProperties.BLOCK_MODE_CBC)
          setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
          setUserAuthenticationRequired(true)
        }.build(),
      )
      keyGen.generateKey()
    }
  }
}
