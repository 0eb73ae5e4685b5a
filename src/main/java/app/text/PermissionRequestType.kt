package app.text

/**
 * One-way messages the phone sends to the watch app, by message path.
 */
enum class PermissionRequestType(val value: String) {
    ONGOING_CHALLENGE("/ongoing_challenge"),
    ONGOING_CHALLENGE_HANDLED("/ongoing_challenge_handled"),
    REQUEST_NOTIFICATION_PERMISSION("/request_notification_permission"),
    ACCOUNTS_UPDATED("/accounts_updated")
}
