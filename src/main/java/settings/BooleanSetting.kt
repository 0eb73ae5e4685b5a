package settings

import app.prefs.NpPreferences

/** One boolean of the app's preferences, under [key]. */
class BooleanSetting(private val preferences: NpPreferences, private val key: String) {
    fun set(value: Boolean) = preferences.putBoolean(key, value)
}
