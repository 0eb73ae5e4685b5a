package com.dranenix.authenticator.ui.authentication.lockout

/**
 * Presentation logic state for lockout flow.
 */
internal data class AppLockLockoutState(
    val remainingSecondsText: String = "00:00"
)
