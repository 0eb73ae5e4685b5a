package com.dranenix.authenticator.ui.authentication.pin.set

import app.ui2.Message
import app.pin.PinState

/**
 * Defaults: PinState(0, 4), empty texts, no message and no shake pending.
 */
data class SetPinState(
    val pinViewState: PinState = PinState(0, 4),
    val description: String = "",
    val toolbarTitle: String = "",
    val snackbarMessage: Message? = null,
    val pinShakeAnimationInProgress: Boolean = false,
)
