package app.text

/**
 * Requests the phone sends to the watch app and waits to be answered, by message path.
 */
enum class PermissionMessageType(val value: String) {
    NOTIFICATION_PERMISSION_CHECK("/notification_permission_check")
}
