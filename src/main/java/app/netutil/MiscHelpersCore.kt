/*
 * Holds static helpers for two jobs: AES text encryption and decryption that exchange ciphertext
 * as hex, and wrappers that merge six or eight flows through a positional transform. aesCrypt
 * chooses CBC or ECB depending on whether the key material supplies an IV. After logging any
 * listed crypto failure, it returns an empty result. The combine helpers keep no state, and each
 * call returns a new flow.
 */
package app.netutil

import android.text.TextUtils
import crypto.IvOptionalKeyMaterial
import crypto.KeyMaterial
import crypto.tag.ByteEncoding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import logging.Logger2
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class MiscHelpers {

    companion object {
        /**
         * Encrypts UTF-8 text to hex ciphertext, or decrypts hex back to UTF-8 text, depending on
         * encrypt. Example: 5 bytes of text pad to one 16-byte AES block, giving 32 hex
         * characters.
         */
        @JvmStatic
        fun aesCrypt(encrypt: Boolean, text: String?, keyMaterial: KeyMaterial): String {
            // Stays empty when the text is null or empty, when the key is null, or when a caught
            // crypto exception occurs.
            var outputHex = ""
            val foundKey: SecretKeySpec? = keyMaterial.secretKey()
            val salt: String? = keyMaterial.iv()
            // A missing IV is allowed only for IvOptionalKeyMaterial; any other key material fails
            // here before any cipher work.
            if (salt == null && keyMaterial !is IvOptionalKeyMaterial) {
                throw NullPointerException("null IV was provided")
            }
            // An IV selects CBC with that IV, and no IV selects ECB, which takes none.
            val mode = if (salt != null) "AES/CBC/PKCS7Padding" else "AES/ECB/PKCS7Padding"
            if (encrypt) {
                if (!TextUtils.isEmpty(text) && foundKey != null) {
                    try {
                        val cipherInstance = Cipher.getInstance(mode)
                        if (salt != null) {
                            // The IV arrives as hex and is decoded to bytes first.
                            cipherInstance.init(Cipher.ENCRYPT_MODE, foundKey, IvParameterSpec(ByteEncoding.decodeHex(salt)))
                        } else {
                            cipherInstance.init(Cipher.ENCRYPT_MODE, foundKey)
                        }
                        // The ciphertext bytes are returned as hex so the result fits in a String.
                        outputHex = ByteEncoding.encodeHex(cipherInstance.doFinal(text!!.toByteArray(StandardCharsets.UTF_8)))
                    } catch (e: NoSuchAlgorithmException) {
                        // Every failure is logged under the same tag, and the empty result is
                        // kept.
                        Logger2.logException("tagencryption", e)
                    } catch (e: InvalidKeyException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: NoSuchPaddingException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: IllegalBlockSizeException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: BadPaddingException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: InvalidAlgorithmParameterException) {
                        Logger2.logException("tagencryption", e)
                    }
                }
            } else {
                if (!TextUtils.isEmpty(text) && foundKey != null) {
                    try {
                        val cipherInstance = Cipher.getInstance(mode)
                        if (salt != null) {
                            cipherInstance.init(Cipher.DECRYPT_MODE, foundKey, IvParameterSpec(ByteEncoding.decodeHex(salt)))
                        } else {
                            cipherInstance.init(Cipher.DECRYPT_MODE, foundKey)
                        }
                        // The input here is hex, the reverse of the encrypt branch.
                        val decryptedBytes = cipherInstance.doFinal(ByteEncoding.decodeHex(text!!))
                        // In this branch outputHex holds the decrypted plain text, not hex.
                        outputHex = String(decryptedBytes, StandardCharsets.UTF_8)
                    } catch (e: NoSuchAlgorithmException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: InvalidKeyException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: NoSuchPaddingException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: IllegalBlockSizeException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: BadPaddingException) {
                        Logger2.logException("tagencryption", e)
                    } catch (e: InvalidAlgorithmParameterException) {
                        Logger2.logException("tagencryption", e)
                    }
                }
            }
            // Callers cannot tell a failure from empty input, because both yield an empty string.
            return outputHex
        }

        /**
         * Emits nothing until all six flows have emitted once, then emits on each new value using
         * the latest from all six. The values reach transform untyped and in parameter order, so
         * transform must cast them.
         */
        @JvmStatic
        fun <R> combineSixFlows(
            flow: Flow<*>,
            flow2: Flow<*>,
            flow3: Flow<*>,
            flow4: Flow<*>,
            flow5: Flow<*>,
            flow6: Flow<*>,
            transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> R
        ): Flow<R> = combine(flow, flow2, flow3, flow4, flow5, flow6) { v ->
            transform(v[0], v[1], v[2], v[3], v[4], v[5])
        }

        /**
         * Works like combineSixFlows for eight flows, with v[0] through v[7] matching flow through
         * flow8.
         */
        @JvmStatic
        fun <R> combineEightFlows(
            flow: Flow<*>,
            flow2: Flow<*>,
            flow3: Flow<*>,
            flow4: Flow<*>,
            flow5: Flow<*>,
            flow6: Flow<*>,
            flow7: Flow<*>,
            flow8: Flow<*>,
            transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> R
        ): Flow<R> = combine(flow, flow2, flow3, flow4, flow5, flow6, flow7, flow8) { v ->
            transform(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7])
        }
    }
}
