/*
 * Shows a biometric prompt each time the fragment starts and turns each outcome into an action on
 * the shared AppLockViewModel. Success reports authentication, and lockout, an unavailable sensor
 * or the negative button all go to the PIN destination. Cancel posts AuthCancel to the view
 * model's result channel.
 */
package com.dranenix.authenticator.ui.authentication.biometric

import androidx.fragment.app.activityViewModels
import app.lock.ui.InjectableFragment
import app.ui.BiometricAuthenticator
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import com.dranenix.authenticator.ui.authentication.AppLockViewModel
import javax.inject.Inject
import logging.Logger2

internal class AppLockBiometricFragment : InjectableFragment() {

    /**
     * Scoped to the hosting activity, so every state change and navigation made here goes to the
     * same instance the activity and its other fragments see.
     */
    val appLockViewModel by activityViewModels<AppLockViewModel>()

    @Inject
    lateinit var biometrics: BiometricAuthenticator

    override fun onStart() {
        super.onStart()
        // This runs in onStart, so the prompt is shown again every time the fragment comes back to
        // the started state.
        biometrics.authenticate(this, true) { result ->
            when (result) {
                BiometricAuthenticator.AuthResult.VERIFIED ->
                    appLockViewModel.onAuthenticated("Fingerprint")
                // A failed attempt leaves the view model untouched.
                BiometricAuthenticator.AuthResult.FAILED_ATTEMPT -> {}
                BiometricAuthenticator.AuthResult.ERROR_LOCKOUT_CAUSED_TOO_MANY_ATTEMPTS -> {
                    // Only this branch sets isUnlocking before going to the PIN destination.
                    Logger2.logVerbose("taglock", "Biometrics locked out")
                    appLockViewModel.isUnlocking = true
                    appLockViewModel.navigator.navigateTo(AppLockViewModel.pinDestination)
                }
                // These two outcomes go straight to the PIN destination without touching
                // isUnlocking.
                BiometricAuthenticator.AuthResult.UNAVAILABLE,
                BiometricAuthenticator.AuthResult.NEGATIVE_BUTTON ->
                    appLockViewModel.navigator.navigateTo(AppLockViewModel.pinDestination)
                // Cancelling does not navigate; it only sends AuthCancel to the result stream.
                BiometricAuthenticator.AuthResult.CANCELLED ->
                    appLockViewModel.mutableAuthResults.trySend(AppLockActivity.AuthResult.AuthCancel)
            }
        }
    }
}
