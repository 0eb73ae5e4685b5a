/*
 * Holds one SecretStore per key type; reset clears every store, then writes the new key only into
 * the store for its type.
 */
package app.auth.storage

import app.crypto.BinaryValue

class VaultKeyStore(val keys: Map<BinaryValue.KeyType, SecretStore>) {
    /**
     * Throws IllegalArgumentException when the map has no store for this type.
     */
    fun getStore(type: BinaryValue.KeyType): SecretStore = requireNotNull(keys[type])

    fun reset(newKey: BinaryValue) {
        keys.values.forEach { it.clear() }
        getStore(newKey.type).set(newKey.value)
    }
}
