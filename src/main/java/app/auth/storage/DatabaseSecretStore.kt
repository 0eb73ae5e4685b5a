package app.auth.storage

import app.prefs.NpPreferences

class DatabaseSecretStore(private val preferences: NpPreferences) : SecretStore {
    override fun set(key: ByteArray) {
        // The bytes are kept as text through the UTF-8 charset, and get must use the same
        // charset for them to round-trip.
        preferences.putString("authenticatorDatabase", String(key, Charsets.UTF_8))
    }

    override fun contains(): Boolean = "authenticatorDatabase" in preferences.prefs

    override fun clear() {
        preferences.remove("authenticatorDatabase")
    }

    override fun get(): ByteArray? {
        return preferences.prefs.getString("authenticatorDatabase", null)?.toByteArray(Charsets.UTF_8)
    }
}
