/*
 * Keeps one key in preferences under the authenticatorDatabaseKey entry as Base64 text without
 * line breaks. set encodes the bytes, get decodes them back or returns null when the entry is
 * absent, and clear removes it.
 */
package app.auth.storage

import android.util.Base64
import app.prefs.NpPreferences

class DatabaseKeyStore(private val preferences: NpPreferences) : SecretStore {
    override fun set(key: ByteArray) {
        preferences.putString("authenticatorDatabaseKey", Base64.encodeToString(key, Base64.NO_WRAP))
    }

    override fun contains(): Boolean = "authenticatorDatabaseKey" in preferences.prefs

    override fun clear() {
        preferences.remove("authenticatorDatabaseKey")
    }

    override fun get(): ByteArray? {
        return preferences.prefs.getString("authenticatorDatabaseKey", null)?.let {
            Base64.decode(it, Base64.NO_WRAP)
        }
    }
}
