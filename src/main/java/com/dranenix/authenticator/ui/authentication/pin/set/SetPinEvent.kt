package com.dranenix.authenticator.ui.authentication.pin.set

/**
 * One-time events of the set-PIN screen.
 */
sealed interface SetPinEvent {
    /** Both entries matched and the PIN is stored. */
    data object PinSaved : SetPinEvent
}
