package app.remoteconfig

import app.prefs2.KeyValueStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * keyValueStore is only a constructor parameter and is not kept as a property.
 */
class RemoteConfigHolder(
    val remoteConfig: FirebaseRemoteConfig,
    keyValueStore: KeyValueStore
)
