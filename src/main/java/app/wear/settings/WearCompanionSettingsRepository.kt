/*
 * Keeps the watch's companion settings in sync. It reads the stored settings, merges partial
 * overrides into them, encodes the result as a protobuf payload and writes it to the Wear data
 * layer under one settings path. updateSettings, saveSettingsLocked and loadSettingsLocked share
 * one mutex, so they run one at a time. pushSettings and readLocalSettings take no lock
 * themselves.
 */
package app.wear.settings

import android.net.Uri
import app.coroutines.ClientScope
import app.model.WearSettingsStore
import app.text.TextKey
import app.wear.data.WearDataCommunicator
import app.wear.factory.WearCompanionSettingsFactory
import app.wear.overrides.SettingsOverrides
import com.dranenix.authenticator.shared.wear.data.settings.proto.WearCompanionSettingsPayloadOuterClass.WearCompanionSettingsPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import wear.settings.mapper.encodeWearSettingsPayload
import wear.settings.model.WatchAppSettings

class WearCompanionSettingsRepository(
    private val wearClient: WearDataCommunicator,
    private val settingsStore: WearSettingsStore,
    private val scope: ClientScope,
    private val settingsFactory: WearCompanionSettingsFactory
) {
    private val settingsPath: TextKey = TextKey.COMPANION_SETTINGS
    /**
     * Kotlin's Mutex is not reentrant, so code that already holds it must not call updateSettings,
     * saveSettingsLocked or loadSettingsLocked.
     */
    private val mutex = Mutex()

    suspend fun pushSettings(overrides: SettingsOverrides): Result<Uri> {
        val localSettings = readLocalSettings()
        // A failed read is handed back to the caller unchanged.
        localSettings.exceptionOrNull()?.let { return Result.failure(it) }

        return runCatching {
            val current = localSettings.getOrNull()
                ?: throw IllegalStateException("Wear Companion Settings are not found on Wear network")
            // Each override left null falls back to the stored value; for stored (true, true,
            // false) and overrides (false, null, null) the payload is (false, true, false).
            val updatePayload = settingsFactory.createSessionInfo(
                isAuthorized = overrides.isAuthorized ?: current.isAuthorized,
                loginRequestsEnabled = overrides.loginRequestsEnabled ?: current.loginRequestsEnabled,
                requestPinEnabled = overrides.requestPinEnabled ?: current.requestPinEnabled
            )
            // getOrThrow turns a failed send into an exception, which runCatching returns as a
            // failure.
            sendSettingsPayload(updatePayload).getOrThrow()
        }
    }

    fun observeSettings(): Flow<WatchAppSettings?> {
        return settingsStore.getSessionFlow()
    }

    suspend fun saveSettingsLocked(settings: WatchAppSettings): Result<Uri> {
        return mutex.withLock {
            sendSettingsPayload(settings)
        }
    }

    suspend fun readLocalSettings(): Result<WatchAppSettings?> {
        return settingsStore.readSettings()
    }

    suspend fun updateSettings(block: SettingsOverrides.Builder.() -> Unit): Result<Uri> {
        val builder = SettingsOverrides.Builder()
        builder.block()
        val settings = SettingsOverrides(
            builder.isAuthorized,
            builder.loginRequestsEnabled,
            builder.requestPinEnabled
        )

        // Holding the lock across pushSettings keeps its read, merge and send from interleaving
        // with other locked calls.
        return mutex.withLock {
            pushSettings(settings)
        }
    }

    suspend fun loadSettingsLocked() = mutex.withLock {
        wearClient.requestCompanionSettings(settingsPath)
    }

    /**
     * Encoding runs on the client scope's dispatcher; the message is then serialized and written
     * to settingsPath, and putData's result is returned as is.
     */
    private suspend fun sendSettingsPayload(settings: WatchAppSettings): Result<Uri> {
        // Encode Wear companion settings into a payload.
        val settingsPayload: WearCompanionSettingsPayload =
            withContext(scope.dispatcher) { encodeWearSettingsPayload(settings) }

        val payloadEncoded = settingsPayload.toByteArray()

        // Send all local wearable settings.
        val resultUri = wearClient.putData(settingsPath, payloadEncoded, true)
        return resultUri
    }
}
