package app.model

import app.text.TextKey
import app.wear.data.WearDataCommunicator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import wear.settings.mapper.decodeWearSettingsPayload
import wear.settings.model.WatchAppSettings

/**
 * Reads the companion settings data item of the Wearable data layer.
 */
class WearSettingsStore(private val communicator: WearDataCommunicator) {

    /** The stored settings, null when no watch settings were saved yet. */
    suspend fun readSettings(): Result<WatchAppSettings?> =
        communicator.getData(TextKey.COMPANION_SETTINGS).mapCatching { it?.let(::decodeWearSettingsPayload) }

    /** The settings now and on every change; unreadable settings count as none. */
    fun getSessionFlow(): Flow<WatchAppSettings?> =
        communicator.getDataAsFlow(TextKey.COMPANION_SETTINGS).map { result ->
            result.mapCatching { it?.let(::decodeWearSettingsPayload) }.getOrNull()
        }
}
