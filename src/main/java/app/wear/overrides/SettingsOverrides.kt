package app.wear.overrides

/**
 * Changes to the watch settings; a null value keeps the stored one.
 */
data class SettingsOverrides(
    val isAuthorized: Boolean? = null,
    val loginRequestsEnabled: Boolean? = null,
    val requestPinEnabled: Boolean? = null
) {
    class Builder {
        var isAuthorized: Boolean? = null
        var loginRequestsEnabled: Boolean? = null
        var requestPinEnabled: Boolean? = null
    }
}
