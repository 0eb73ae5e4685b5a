package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import prefs.PreferenceKey

/**
 * Producer of a preference's values (see flows.toFlow): sends the stored value of [key] (a boolean
 * or an int, by its default) now and again whenever [name] changes.
 */
class PreferenceFlowCollector<T>(
    private val key: PreferenceKey<T>,
    private val preferences: NpPreferences,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (ProducerScope<T>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private fun read(prefs: SharedPreferences): T = when (val default = key.defaultValue) {
        is Int -> prefs.getInt(key.name, default) as T
        else -> prefs.getBoolean(key.name, default as Boolean) as T
    }

    override suspend fun invoke(scope: ProducerScope<T>) {
        val prefs = preferences.sharedPreferences
        scope.trySend(read(prefs))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == name) scope.trySend(read(prefs))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        scope.awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
