package app.wear.settings

import androidx.test.core.app.ApplicationProvider
import app.coroutines.ClientScope
import app.model.WearSettingsStore
import app.wear.data.WearDataCommunicator
import app.wear.factory.WearCompanionSettingsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wear.settings.model.WatchAppSettings
import wearable.WearableStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WearCompanionSettingsRepositoryTest {
    private val dataLayer = WearableStandIn(ApplicationProvider.getApplicationContext())
    private val communicator = WearDataCommunicator(dataLayer.dataClient, Dispatchers.Unconfined)
    /**
     * The factory lambda always returns 6, which is why the update test expects 6 in the last
     * field after 4 was saved.
     */
    private val repository = WearCompanionSettingsRepository(
        communicator, WearSettingsStore(communicator), ClientScope(Dispatchers.Unconfined), WearCompanionSettingsFactory { 6 }
    )

    @Test
    fun loadingKeepsTheSettingsThatWereSaved() = runBlocking {
        repository.saveSettingsLocked(WatchAppSettings(true, true, false, 6)).getOrThrow()

        val loaded = repository.loadSettingsLocked().getOrThrow()

        // use closes the loaded result after its count is read, and one save must give exactly
        // one.
        assertEquals(1, loaded.use { it.count })
        assertEquals(WatchAppSettings(true, true, false, 6), repository.readLocalSettings().getOrThrow())
    }

    @Test
    fun anUpdateChangesOnlyTheGivenSwitchAndNeedsStoredSettings() = runBlocking {
        // With nothing stored, the update has nothing to change and must fail instead of creating
        // settings.
        assertTrue(repository.updateSettings { requestPinEnabled = true }.isFailure)

        repository.saveSettingsLocked(WatchAppSettings(true, false, false, 4)).getOrThrow()
        repository.updateSettings { requestPinEnabled = true }.getOrThrow()

        // The PIN length comes from the app's PIN, not from the stored settings.
        assertEquals(WatchAppSettings(true, false, true, 6), repository.readLocalSettings().getOrThrow())
    }

    @Test
    fun theSettingsFlowFollowsEveryChange() = runBlocking {
        val seen = mutableListOf<WatchAppSettings?>()
        // The unconfined collector runs to its first suspension at once, so the initial null is
        // recorded before the save, and the save's emission arrives before cancel.
        val watching = launch(Dispatchers.Unconfined) { repository.observeSettings().collect { seen += it } }

        repository.saveSettingsLocked(WatchAppSettings(true, true, false, 6)).getOrThrow()
        watching.cancel()

        assertEquals(listOf(null, WatchAppSettings(true, true, false, 6)), seen)
    }
}
