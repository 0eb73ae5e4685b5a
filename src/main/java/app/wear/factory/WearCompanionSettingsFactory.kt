package app.wear.factory

import wear.settings.model.WatchAppSettings

/**
 * Builds the settings sent to the watch from the three switches and the current app PIN length.
 */
class WearCompanionSettingsFactory(private val pinLength: () -> Int) {

    fun createSessionInfo(
        isAuthorized: Boolean,
        loginRequestsEnabled: Boolean,
        requestPinEnabled: Boolean
    ): WatchAppSettings = WatchAppSettings(isAuthorized, loginRequestsEnabled, requestPinEnabled, pinLength())
}
