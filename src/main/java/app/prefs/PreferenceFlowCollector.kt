package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import prefs.PreferenceKey

/**
 * Producer of a preference's values (see flows.toFlow): sends the stored boolean of [key] now and
 * again whenever [name] changes.
 */
class PreferenceFlowCollector(
    private val key: PreferenceKey<Boolean>,
    private val preferences: NpPreferences,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (ProducerScope<Boolean>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        val prefs = preferences.sharedPreferences
        scope.trySend(prefs.getBoolean(key.name, key.defaultValue))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == name) scope.trySend(prefs.getBoolean(key.name, key.defaultValue))
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        scope.awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
