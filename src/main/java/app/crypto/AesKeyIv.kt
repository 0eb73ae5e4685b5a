package app.crypto

import crypto.KeyMaterial
import crypto.tag.ByteEncoding
import javax.crypto.spec.SecretKeySpec

/**
 * The cloud-sync session's AES key and IV, both hex. A key that is no valid hex gives no secret
 * key.
 */
class AesKeyIv(private val key: String, private val iv: String) : KeyMaterial {
    override fun secretKey(): SecretKeySpec? =
        ByteEncoding.decodeHex(key)?.takeIf { it.isNotEmpty() }?.let { SecretKeySpec(it, "AES") }

    override fun iv(): String = iv
}
