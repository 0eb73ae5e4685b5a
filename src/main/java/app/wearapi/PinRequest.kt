package app.wearapi

/**
 * Requests the watch app sends to the phone and waits to be answered, by message path.
 */
enum class PinRequest(val path: String) {
    VALIDATE_PIN("/validate_pin"),
    GET_LOCKOUT_STATE("/get_lockout_state"),
    AUTHENTICATE_CHALLENGE("/authenticate_challenge")
}
