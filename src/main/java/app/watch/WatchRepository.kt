package app.watch

import app.storage.BinarySink
import app.wear.factory.WearCompanionSettingsFactory
import app.wear.settings.WearCompanionSettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hears that the watch app started. The first time, the companion settings the watch app and the
 * watch settings section read do not exist yet: they are written with every switch off, so the
 * watch waits until the phone authorizes it.
 */
class WatchRepository(
    private val settingsRepository: WearCompanionSettingsRepository,
    private val settingsFactory: WearCompanionSettingsFactory,
    private val scope: CoroutineScope,
) : BinarySink {

    override fun write(name: String?, data: ByteArray) {
        scope.launch {
            val stored = settingsRepository.readLocalSettings()
            if (stored.isSuccess && stored.getOrNull() == null) {
                settingsRepository.saveSettingsLocked(settingsFactory.createSessionInfo(false, false, false))
            }
        }
    }
}
