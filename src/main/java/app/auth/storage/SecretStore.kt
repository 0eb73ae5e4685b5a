/*
 * Contract for a single-slot byte secret: store, test presence, remove, read back.
 */
package app.auth.storage

interface SecretStore {
    fun set(key: ByteArray)

    fun contains(): Boolean

    fun clear()

    fun get(): ByteArray?
}
