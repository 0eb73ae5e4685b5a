package app.wearapi

/**
 * One-way messages the watch app sends to the phone, by message path.
 */
enum class WatchEvent(val path: String) {
    WATCH_APP_STARTED("/watch_app_started"),
    CHALLENGE_VIEWED("/challenge_viewed")
}
