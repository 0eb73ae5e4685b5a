package com.dranenix.authenticator.ui.settings

/**
 * Loads the cloud sync status and publishes it to the view model's state.
 */
internal class CloudSyncStatusLoader(
    private val viewModel: SettingsViewModel,
) {
    /**
     * This suspends until the store returns, then replaces accountState with the result.
     */
    suspend fun load() {
        viewModel.accountState.value = viewModel.settingsStore.load()
    }
}
