package app.text

/**
 * Data items of the Wearable data layer that the phone shares with its watches.
 */
enum class TextKey {
    COMPANION_SETTINGS
}

/** The data-item key under the name the data-layer readers use. */
typealias DataRequest = TextKey

/** The data-item key under the name WearDataCommunicator uses. */
typealias CodesSectionContent = TextKey
