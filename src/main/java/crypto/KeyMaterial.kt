package crypto

import javax.crypto.spec.SecretKeySpec

/**
 * An AES key with its IV (hex), as MiscHelpers.aesCrypt takes them. A null key makes aesCrypt
 * return "".
 */
interface KeyMaterial {
    fun secretKey(): SecretKeySpec?

    fun iv(): String?
}

/**
 * Key material that may come without an IV; aesCrypt then uses ECB instead of failing.
 */
interface IvOptionalKeyMaterial : KeyMaterial
