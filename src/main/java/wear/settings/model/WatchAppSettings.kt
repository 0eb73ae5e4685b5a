package wear.settings.model

/**
 * Companion settings the phone shares with the watch app through the data layer.
 * @property pinLength length of the app PIN, so the watch can draw its PIN pad.
 */
data class WatchAppSettings(
    val isAuthorized: Boolean,
    val loginRequestsEnabled: Boolean,
    val requestPinEnabled: Boolean,
    val pinLength: Int
)
