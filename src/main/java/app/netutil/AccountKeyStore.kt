package app.netutil

import app.wear.settings.WearCompanionSettingsRepository

/**
 * Whether the watches may hold the accounts' keys: only once the watch app is authorized in the
 * companion settings.
 */
class AccountKeyStore(private val settingsRepository: WearCompanionSettingsRepository) {
    suspend fun isWatchAuthorized(): Boolean = settingsRepository.readLocalSettings().getOrNull()?.isAuthorized == true
}
