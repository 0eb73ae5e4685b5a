/*
 * Unlocks one key slot by deriving a wrapping key from the password with the slot's settings and
 * AES-GCM decrypting the wrapped master key. A slot not marked repaired may instead open with a
 * key derived from the encoder's whole backing buffer. Such a slot is re-wrapped under the key
 * from the exact bytes and returned as an updated slot.
 */
package app.vault

import crypto.tag.ByteEncoding
import java.io.ByteArrayOutputStream
import java.nio.CharBuffer
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class SlotDecryptor {
    data class SlotDecryptResult(
        val masterKey: SecretKeyHolder,
        val slot: Encrypted.Header.Slot,
        val repaired: Boolean
    )

    fun decryptSlot(
        slot: Encrypted.Header.Slot,
        password: String
    ): SlotDecryptResult {
        val scryptInputPasswordRune = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password))
        /**
         * Only limit() bytes are copied, giving exactly the UTF-8 encoding of the password.
         */
        val scryptInputPassword = ByteArray(scryptInputPasswordRune.limit()).apply {
            scryptInputPasswordRune.get(this)
        }

        val wrappingKey = ScryptKeyGenerator.deriveKey(slot, scryptInputPassword)

        /**
         * array() returns the whole backing buffer, which can extend past the encoded bytes, so
         * stringPw may carry extra trailing bytes and differ from scryptInputPassword.
         */
        val stringPw = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password)).array()

        // Try unwrapping assuming the repaired flag is set
        val masterKey = try {
            unwrapMasterKey(slot, wrappingKey)
        } catch (e: Throwable) {
            // The second derivation runs only for slots not flagged repaired whose buffer is
            // longer than 64 bytes; otherwise the first failure propagates.
            if (slot.repaired == true || stringPw.size <= 64) {
                throw e
            }

            // It may be not repaired!!!
            val repairedKey = ScryptKeyGenerator.deriveKey(slot, stringPw)
            unwrapMasterKey(slot, repairedKey)
        }

        /**
         * An already repaired slot comes back unchanged, with repaired false because no new
         * wrapping was produced.
         */
        if (slot.repaired == true) {
            return SlotDecryptResult(masterKey, slot, false)
        }

        // Re-wrap the master key with the key derived from the exact password bytes
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        /**
         * No parameters are given, so the provider picks a fresh IV, which is read back from
         * cipher.iv as the new nonce.
         */
        cipher.init(Cipher.ENCRYPT_MODE, wrappingKey)
        val final = cipher.doFinal(masterKey.key.encoded)
        /**
         * doFinal appends the default 128-bit tag, so the last 16 bytes are split off and stored
         * separately, as unwrapMasterKey expects.
         */
        val tag = final.copyOfRange((final.size - 16), final.size)

        val updatedSlot = slot.copyWithKey(
            key = ByteEncoding.encodeHex(final.copyOfRange(0, final.size - 16)),
            keyParams = Encrypted.Header.Params(
                nonce = ByteEncoding.encodeHex(cipher.iv),
                tag = ByteEncoding.encodeHex(tag)
            )
        )

        return SlotDecryptResult(masterKey, updatedSlot, true)
    }

    fun unwrapMasterKey(
        slot: Encrypted.Header.Slot,
        scryptKey: SecretKeySpec
    ): SecretKeyHolder {
        val keyNonce = ByteEncoding.decodeHex(slot.keyParams?.nonce)
        val delegateCipher = Cipher.getInstance("AES/GCM/NoPadding")
        delegateCipher.init(Cipher.DECRYPT_MODE, scryptKey, GCMParameterSpec(128, keyNonce))
        val encryptedWithTag = ByteEncoding.decodeHex(slot.key)
        val tag = ByteEncoding.decodeHex(slot.keyParams?.tag)

        val encryptedWithTagOutputStream = ByteArrayOutputStream().apply {
            write(encryptedWithTag, 0, encryptedWithTag.size)
            write(tag)
        }

        // With a wrong key the GCM tag fails to verify and doFinal throws; decryptSlot relies on
        // this to detect a bad derivation.
        return delegateCipher.doFinal(encryptedWithTagOutputStream.toByteArray())
            .let { SecretKeySpec(it, "AES") }
            .let { SecretKeyHolder(it) }
    }
}
