package com.dranenix.authenticator.importaccounts.importers.freeotp

import W6.b_2
import java.security.AlgorithmParameters
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

internal class EncryptedToken(
    cipher: Cipher,
    token: SecretKeySpec
) {
    @b_2("mCipher")
    private val mCipher = cipher.algorithm

    @b_2("mToken")
    private val mToken = token.algorithm

    @b_2("mCipherText")
    private val mCipherText: ByteArray

    @b_2("mParameters")
    private val mParameters: ByteArray

    init {
        // The token's algorithm name is the associated data. decrypt must feed the same bytes, or
        // doFinal fails.
        val ad = mToken.toByteArray(zc.a_2.b)
        cipher.updateAAD(ad)
        mCipherText = cipher.doFinal(token.encoded)
        mParameters = cipher.parameters.encoded
    }

    fun decrypt(key: SecretKey): SecretKeySpec {
        val cipher = Cipher.getInstance(mCipher)
        // This init only supplies the parameters' algorithm name. The stored parameters are
        // applied by the next init.
        cipher.init(Cipher.ENCRYPT_MODE, key)

        val ap = AlgorithmParameters.getInstance(cipher.parameters.algorithm)
        ap.init(mParameters)

        cipher.init(Cipher.DECRYPT_MODE, key, ap)
        val ad = mToken.toByteArray(zc.a_2.b)
        cipher.updateAAD(ad)
        return SecretKeySpec(cipher.doFinal(mCipherText), mToken)
    }
}
