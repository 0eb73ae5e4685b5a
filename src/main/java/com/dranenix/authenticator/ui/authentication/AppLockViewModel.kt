/*
 * Holds the app-lock state shared by AppLockActivity and its screens, and decides which screen
 * authentication starts on. routeToAuthMethod drops biometrics that are unusable and reads the
 * stored auth method. It then navigates to the fingerprint or PIN screen, or authenticates at once
 * when no method is stored. Outcomes leave through two unlimited channels: authResults for the
 * activity and pinEvents for the PIN screen.
 */
package com.dranenix.authenticator.ui.authentication

import app.analytics.AddAccountAnalytics
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import applock.AppLock
import applock.AuthMethodRepository
import applock.PinLockoutManager
import app.ui.BiometricAuthenticator
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.authentication.AppLockActivity.AuthResult
import com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinFragment.PinEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import logging.Logger2
import app.ui2.Navigator

class AppLockViewModel(
    val appLock: AppLock,
    val authMethodRepository: AuthMethodRepository,
    val lockoutState: PinLockoutManager,
    val biometrics: BiometricAuthenticator,
    val segment: AddAccountAnalytics,
    val navigator: Navigator,
) : ViewModel() {
    /**
     * With unlimited capacity, trySend does not fail for lack of space, so events are buffered
     * until collected; receiveAsFlow hands each one to a single collector.
     */
    internal val mutableAuthResults = Channel<AuthResult>(capacity = Channel.UNLIMITED)
    val authResults = mutableAuthResults.receiveAsFlow()

    internal val mutablePinEvents = Channel<PinEvent>(capacity = Channel.UNLIMITED)
    val pinEvents = mutablePinEvents.receiveAsFlow()

    var isUnlocking: Boolean = false
    var biometricsEnabled: Boolean = true
    var showForYourSecurity: Boolean = false
    /**
     * Turned off whenever routing goes to the PIN screen, including when a fingerprint method is
     * stored but biometricsEnabled is false.
     */
    var autoPromptEnabled = true

    fun routeToAuthMethod() {
        authMethodRepository.run {
            // Unusable biometrics are removed before the stored method is read, so routing sees
            // the state after removal; the PIN screen is told through BiometricsInvalidated.
            if (isBiometricKeyInvalid()) {
                removeBiometrics()
                mutablePinEvents.trySend(PinEvent.BiometricsInvalidated)
            }
            if (!biometrics.isAvailable()) {
                removeBiometrics()
            }
            // Example: "Fingerprint" with biometricsEnabled true goes to the fingerprint screen.
            // Any other non-blank value, or biometrics disabled, goes to PIN, and a missing or
            // blank value means no lock.
            val authMethod = preferences.rawPreferences.getString("authMethods", null)?.takeIf { it.isNotBlank() }
            if (authMethod != null) {
                val activeAuth = if (authMethod.contains("Fingerprint")) "Fingerprint" else "Pattern"
                if (biometricsEnabled && activeAuth != "Pattern") {
                    navigator.navigateTo(fingerprintDestination)
                } else {
                    autoPromptEnabled = false
                    navigator.navigateTo(pinDestination)
                }
            } else {
                // don't require authentication; the lock state still turns to unlocked
                onAuthenticated(authType = null)
            }
        }
    }

    fun onAuthenticated(authType: String?) {
        Logger2.logVerbose("taglock", "authenticated")
        appLock.lockState.value = AppLock.State.UNLOCKED
        // The lock state is unlocked before success is sent, and the activity finishes when it
        // receives that result. Afterwards the failed-attempt count and lockout start time are
        // reset to zero.
        mutableAuthResults.trySend(AuthResult.AuthSuccess(authType = authType))
        lockoutState.preferences.putInt(0, "pinFails")
        lockoutState.preferences.putLong(0L, "lockoutStartTime")
        Logger2.logVerbose("taglock", "failed unlock counter reset")
    }

    companion object {
        val pinDestination = ActionOnlyNavDirections(R.id.action_global_appLockPinFragment)
        val fingerprintDestination = ActionOnlyNavDirections(R.id.action_global_appLockFingerprintFragment)
        val lockoutDestination = ActionOnlyNavDirections(R.id.action_global_appLockLockoutFragment)
    }
}
