package wear.nodes

/**
 * Capabilities watch nodes announce; WEAR_APP is announced by nodes that have the watch app.
 */
enum class CapabilityType(val value: String) {
    WEAR_APP("authenticator_wear_app")
}
