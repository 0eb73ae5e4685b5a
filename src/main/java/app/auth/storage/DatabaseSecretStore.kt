package app.auth.storage

import app.prefs.NpPreferences

class DatabaseSecretStore(private val preferences: NpPreferences) : SecretStore {
    override fun set(key: ByteArray) {
        // The bytes are kept as text through the zc.a_2.b charset, and get must use the same
        // charset for them to round-trip.
        preferences.putString2("authenticatorDatabase", String(key, zc.a_2.b))
    }

    override fun contains(): Boolean = "authenticatorDatabase" in preferences.prefs

    override fun clear() {
        preferences.remove2("authenticatorDatabase")
    }

    override fun get(): ByteArray? {
        return preferences.prefs.getString("authenticatorDatabase", null)?.toByteArray(zc.a_2.b)
    }
}
