/*
 * Decrypts a colon-separated text blob with a key derived from a password. EncryptedData splits
 * the input into base64 ciphertext, salt and IV. decrypt derives an AES key from the password and
 * salt with PBKDF2, opens the ciphertext with AES-GCM, and returns the UTF-8 text along with the
 * salt and the derived key re-encoded as base64.
 */
package app.otp

import com.google.common.io.BaseEncoding
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object OtpDecryptor {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Malformed base64 makes Guava's decoder throw IllegalArgumentException, which is not among
     * the declared exceptions.
     */
    fun decrypt(encryptedData: EncryptedData, password: String): DecryptResult {
        val encoding = BaseEncoding.base64()
        val ciphertext: ByteArray = encoding.decode(encryptedData.ciphertext)
        val salt: ByteArray = encoding.decode(encryptedData.salt)
        val iv: ByteArray = encoding.decode(encryptedData.iv)

        val passwordChars = password.toCharArray()
        // 10,000 iterations and a 256-bit key length give a 32-byte key, so AES runs with a
        // 256-bit key.
        val keySpec = PBEKeySpec(passwordChars, salt, 10_000, 256)
        val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")

        val keyBytes = keyFactory.generateSecret(keySpec).encoded
        val keySpecAES = SecretKeySpec(keyBytes, "AES")

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // With a 128-bit tag, the last 16 bytes of the decoded ciphertext are the GCM tag. A wrong
        // password or altered data makes doFinal throw AEADBadTagException, a subclass of
        // BadPaddingException.
        val gcmSpec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, keySpecAES, gcmSpec)

        val plain = cipher.doFinal(ciphertext)

        val decryptedData: String = String(plain, Charsets.UTF_8)
        val saltEncoded: String = encoding.encode(salt)
        val keyEncoded: String = encoding.encode(keySpecAES.encoded)

        return DecryptResult(decryptedData, saltEncoded, keyEncoded)
    }

    /**
     * Parsing happens at construction. For example, "abc:def:ghi" gives ciphertext "abc", salt
     * "def" and iv "ghi", and any parts after the third are ignored.
     */
    class EncryptedData(val value: String) {
        val parts: List<String> = value.split(":")
        val ciphertext: String = getPart(0)
        val salt: String = getPart(1)
        val iv: String = getPart(2)

        /**
         * An index past the split parts returns an empty string instead of throwing, so input
         * without colons leaves salt and iv empty.
         */
        fun getPart(i: Int): String {
            return try {
                parts[i]
            } catch (e: Exception) {
                ""
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EncryptedData) return false
            return value == other.value
        }

        override fun hashCode(): Int =
            value.hashCode()

        override fun toString(): String =
            "EncryptedData(value=$value)"
    }

    /**
     * Holds decrypt's output and compares it field by field.
     */
    class DecryptResult(
        val data: String,
        val saltEncoded: String,
        val keyEncoded: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DecryptResult) return false
            return data == other.data &&
                    saltEncoded == other.saltEncoded &&
                    keyEncoded == other.keyEncoded
        }

        override fun hashCode(): Int =
            31 * (31 * data.hashCode() + saltEncoded.hashCode()) + keyEncoded.hashCode()

        override fun toString(): String =
            "DecryptResult(data=$data, saltEncoded=$saltEncoded, keyEncoded=$keyEncoded)"
    }
}
