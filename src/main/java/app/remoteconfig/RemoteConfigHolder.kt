/*
 * Exposes a RemoteConfig as a read-only property and takes a KeyValueStore when constructed.
 */
package app.remoteconfig

import app.prefs2.KeyValueStore
import config.RemoteConfig

class RemoteConfigHolder(
    val remoteConfig: RemoteConfig,
    keyValueStore: KeyValueStore
)
