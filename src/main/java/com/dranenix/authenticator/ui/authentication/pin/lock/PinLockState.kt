package com.dranenix.authenticator.ui.authentication.pin.lock

/**
 * The dialog over the PIN unlock screen.
 */
sealed interface PinLockState {
    data object NoneState : PinLockState

    /** The biometric key was invalidated, so biometric unlock was turned off. */
    data object BiometricsInvalidatedState : PinLockState
}
