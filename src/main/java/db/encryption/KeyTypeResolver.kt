/*
 * Chooses the key type for database encryption from what the key store can provide.
 */
package db.encryption

import app.ui.components.KeyMaterialSource
import keys.BinaryValue
import keystore.KeyStoreProvider

internal class KeyTypeResolver(
    keyMaterialFactory: KeyMaterialSource,
    val keyChecker: KeyStoreProvider
) {

    fun resolveKeyType(): EncryptedKeyType {
        // Takes the first KeyType in declaration order whose store reports available, and RAW_KEY
        // when none does.
        val availableKey = BinaryValue.KeyType.entries.firstOrNull { keyType ->
            keyChecker.getStore(keyType).isAvailable()
        } ?: BinaryValue.KeyType.RAW_KEY
        return EncryptedKeyType(availableKey)
    }
}
