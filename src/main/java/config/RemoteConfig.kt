package config

import app.prefs2.KeyValueStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * The app's remote config: the values Firebase Remote Config activated (or its defaults), each under
 * the override stored for its key on the debug screen ("local_remote_config_overrides").
 */
class RemoteConfig(private val firebaseRemoteConfig: FirebaseRemoteConfig, private val overrides: KeyValueStore) {

    /** Fetches and activates the server's values; the overrides stay over them. */
    fun fetchAndActivate() = firebaseRemoteConfig.fetchAndActivate()

    /** The activated and default keys that start with [prefix]. */
    fun getKeysByPrefix(prefix: String): Set<String> = firebaseRemoteConfig.getKeysByPrefix(prefix)

    /** The override stored for [key] if there is one, else the activated or default value. */
    fun getValue(key: String): FirebaseRemoteConfigValue {
        if (!overrides.contains(key)) return firebaseRemoteConfig.getValue(key)
        val override = overrides.get(key)
        return FirebaseRemoteConfigValue { override }
    }
}
