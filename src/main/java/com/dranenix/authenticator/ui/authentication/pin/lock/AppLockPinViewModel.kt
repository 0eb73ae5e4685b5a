package com.dranenix.authenticator.ui.authentication.pin.lock

import android.app.Application
import androidx.lifecycle.ViewModel
import app.pin.BottomActionButtonType
import app.pin.PinState
import app.ui.BiometricAuthenticator
import applock.AuthMethodRepository
import applock.PinLockoutManager
import com.dranenix.authenticator.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The digits typed on the PIN unlock screen and what the screen shows. The PIN is checked by the
 * activity's AppLockViewModel once all digits are in.
 */
class AppLockPinViewModel(
    application: Application,
    private val authMethodRepository: AuthMethodRepository,
    private val lockoutManager: PinLockoutManager,
    biometrics: BiometricAuthenticator,
) : ViewModel() {
    private var pin = ""
    private val pinLength = authMethodRepository.pinLength

    private val mutableState = MutableStateFlow(
        AppLockPinState(
            pinViewState = pinState(),
            description = application.getString(R.string.pin_unlock_description),
            bottomActionButtonType =
                if (authMethodRepository.hasAuthMethod("Fingerprint") && biometrics.isAvailable())
                    BottomActionButtonType.USE_BIOMETRICS
                else
                    BottomActionButtonType.CANCEL,
        )
    )
    val state: StateFlow<AppLockPinState> = mutableState.asStateFlow()

    // The tries left show once a PIN was typed wrong since the last unlock.
    private fun pinState() = PinState(
        enteredPinLength = pin.length,
        pinLength = pinLength,
        remainingAttempts = lockoutManager.remainingAttempts,
        showRemainingAttempts = lockoutManager.preferences.getIntOrZero("pinFails") > 0,
    )

    private fun update() {
        mutableState.value = mutableState.value.copy(pinViewState = pinState())
    }

    /** Returns the whole PIN when this digit completes it, else null. */
    fun onNumberClicked(number: Int): String? {
        if (pin.length >= pinLength) return null
        pin += number
        update()
        return pin.takeIf { it.length == pinLength }
    }

    fun onNumberDeleted() {
        pin = pin.dropLast(1)
        update()
    }

    fun onPinMismatch() {
        pin = ""
        update()
    }

    fun onBiometricsInvalidated() {
        mutableState.value = mutableState.value.copy(
            dialog = PinLockState.BiometricsInvalidatedState,
            bottomActionButtonType = BottomActionButtonType.CANCEL,
        )
    }

    fun onDialogDismissed() {
        mutableState.value = mutableState.value.copy(dialog = PinLockState.NoneState)
    }
}
