package com.dranenix.authenticator.importaccounts.importers.freeotp

import com.google.gson.annotations.SerializedName
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Gson model of FreeOTP's "masterKey": an AES key wrapped (EncryptedToken) with a key derived
 * from the password by PBKDF2 over mSalt and mIterations, as long as the salt.
 */
class PasswordKeyWrapper(spec: PBEKeySpec) {

    @SerializedName("mAlgorithm")
    private val mAlgorithm: String

    @SerializedName("mIterations")
    private val mIterations: Int

    @SerializedName("mSalt")
    private val mSalt: ByteArray

    @SerializedName("mEncryptedKey")
    private val mEncryptedKey: EncryptedToken

    init {
        // A new master key, wrapped with the key derived from the spec's password and salt.
        mAlgorithm = "PBKDF2withHmacSHA512"
        mIterations = spec.iterationCount
        mSalt = spec.salt
        val masterKey = KeyGenerator.getInstance("AES").apply { init(spec.keyLength) }.generateKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, passwordKey(String(spec.password)))
        mEncryptedKey = EncryptedToken(cipher, SecretKeySpec(masterKey.encoded, "AES"))
    }

    /** Throws when the password is wrong, as the wrapped key's GCM tag does not verify. */
    fun deriveAesKey(password: String): SecretKey = mEncryptedKey.decrypt(passwordKey(password))

    private fun passwordKey(password: String): SecretKey {
        val spec = PBEKeySpec(password.toCharArray(), mSalt, mIterations, mSalt.size * 8)
        return SecretKeySpec(SecretKeyFactory.getInstance(mAlgorithm).generateSecret(spec).encoded, "AES")
    }
}
