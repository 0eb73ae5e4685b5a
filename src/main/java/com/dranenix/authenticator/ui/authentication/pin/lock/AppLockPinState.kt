/*
 * Immutable UI state for the app-lock PIN screen. Its defaults are an empty description, a
 * biometrics bottom button, a hidden toolbar and no dialog.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock

import app.pin.BottomActionButtonType
import app.pin.PinState

data class AppLockPinState(
    val pinViewState: PinState = PinState(0, 4),
    val description: String = "",
    val bottomActionButtonType: BottomActionButtonType = BottomActionButtonType.USE_BIOMETRICS,
    val showToolbar: Boolean = false,
    val dialog: PinLockState = PinLockState.NoneState
)
