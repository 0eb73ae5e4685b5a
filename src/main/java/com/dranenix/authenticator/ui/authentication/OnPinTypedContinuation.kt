/*
 * Adds the PIN check to AppLockViewModel, run in viewModelScope for each typed PIN. A match
 * unlocks. A mismatch records a failed attempt and notifies the PIN screen. If that attempt causes
 * a lockout, the code reports it to analytics, locks and shows the lockout screen.
 */
package com.dranenix.authenticator.ui.authentication

import androidx.lifecycle.viewModelScope
import applock.AppLock
import applock.PinMatchResult
import com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinFragment.PinEvent
import kotlinx.coroutines.launch
import logging.Logger2
import com.segment.analytics.Properties

fun AppLockViewModel.onPinTyped(pin: String) {
    viewModelScope.launch {
        authMethodRepository.run {
            when (validatePin(pin)) {
                PinMatchResult.Match -> {
                    onAuthenticated(authType = "Pattern")
                }
                PinMatchResult.Mismatch -> {
                    lockoutState.recordFailedAttempt()
                    mutablePinEvents.trySend(PinEvent.PinMismatch)
                    // Checked after recording the attempt, so the attempt that reaches the limit
                    // triggers the lockout at once.
                    if (lockoutState.isLockedOut) {
                        // Fingerprint is reported when both methods exist.
                        val factors = when {
                            hasAuthMethod("Fingerprint") -> { "Biometrics" }
                            hasPatternLock() -> { "PIN" }
                            else -> { "None" }
                        }
                        lockoutState.run {
                            // failed attempts beyond the first four
                            val attempts = maxOf(0, preferences.rawPreferences.getInt("pinFails", 0) - 4)
                            val properties = Properties()
                            properties.putValue("App Lock Setting", factors)
                            properties.putValue("Number of Lockouts", attempts)
                            segment.provider.client.track("MFA Application Locked", properties)
                        }
                        Logger2.logVerbose("taglock", "app locked out")
                        appLock.lockState.value = AppLock.State.LOCKED
                        navigator.navigateTo(AppLockViewModel.lockoutDestination)
                    }
                }
            }
        }
    }
}
