/*
 * Carries the chosen key type; toString prints it as Encrypted(keyType=...).
 */
package db.encryption

import keys.BinaryValue

internal data class EncryptedKeyType(val keyType: BinaryValue.KeyType) {

    override fun toString(): String = "Encrypted(keyType=$keyType)"
}
