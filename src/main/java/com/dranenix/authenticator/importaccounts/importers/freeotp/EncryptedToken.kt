/*
 * Holds one secret encrypted with an AEAD cipher, together with what decryption needs: the cipher
 * name, the key algorithm name, the ciphertext and the encoded cipher parameters. The key
 * algorithm name is bound as associated data, so decrypt must feed the same bytes before doFinal
 * or the check fails.
 */
package com.dranenix.authenticator.importaccounts.importers.freeotp

import com.google.gson.annotations.SerializedName
import java.security.AlgorithmParameters
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

internal class EncryptedToken(
    cipher: Cipher,
    token: SecretKeySpec
) {
    @SerializedName("mCipher")
    private val mCipher = cipher.algorithm

    @SerializedName("mToken")
    private val mToken = token.algorithm

    @SerializedName("mCipherText")
    private val mCipherText: ByteArray

    @SerializedName("mParameters")
    private val mParameters: ByteArray

    init {
        val ad = mToken.toByteArray(Charsets.UTF_8)
        cipher.updateAAD(ad)
        mCipherText = cipher.doFinal(token.encoded)
        mParameters = cipher.parameters.encoded
    }

    fun decrypt(key: SecretKey): SecretKeySpec {
        val cipher = Cipher.getInstance(mCipher)
        // The cipher is first set up in encrypt mode only to learn the name of its parameter type,
        // so the stored parameter bytes can be loaded into a matching AlgorithmParameters.
        cipher.init(Cipher.ENCRYPT_MODE, key)

        val ap = AlgorithmParameters.getInstance(cipher.parameters.algorithm)
        ap.init(mParameters)

        // Decrypts with the stored parameters; a wrong key, a changed ciphertext or different
        // associated data makes doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, key, ap)
        val ad = mToken.toByteArray(Charsets.UTF_8)
        cipher.updateAAD(ad)
        // The result carries the stored key algorithm name, and callers read the raw secret bytes
        // from its encoded value.
        return SecretKeySpec(cipher.doFinal(mCipherText), mToken)
    }
}
