/*
 * Handles a tap on a setup row given by methodId; ids 106 and 107 are the only ones acted on, and
 * any other id returns with no effect. For a method that is not yet enabled, it first starts
 * enrolment and then, in the same call, pushes the repository's current state for that row to the
 * view. view is lateinit, so it must be assigned before any call or the access throws.
 */
package app.authsettings

import applock.AuthMethodRepository
import app.auth.ValidityState
import app.ui.BiometricAuthenticator
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment

internal class SetupAuthPresenter(val biometrics: BiometricAuthenticator, val authMethodRepository: AuthMethodRepository
) {
    lateinit var view: SetupAuthFragment

    fun onAuthMethodChecked(methodId: Int) {
        val validityState = ValidityState.FAILED
        val validValidityState = ValidityState.VALID
        val authMethodRepository = this.authMethodRepository
        // A method not on yet is set up first (the fingerprint prompt, the set-PIN screen); its
        // result checks the row again.
        if (methodId == 106 && !authMethodRepository.hasAuthMethod("Fingerprint")) {
            biometrics.authenticate(view, true, view::onBiometricResult)
        } else if (methodId == 107 && !authMethodRepository.hasPatternLock()) {
            view.navigator.navigateTo(ActionSetupAuthToSetPin(SetPinFragment.Mode.SetPin))
        }
        // This runs right after enrolment was only started, so the state reflects the repository
        // before the prompt or screen finishes. For example, methodId 106 with no "Fingerprint"
        // method opens the prompt and marks the row FAILED at once.
        if (methodId != 106) {
            if (methodId != 107) {
                return
            }
            this.view.setAuthMethodState(
                "Pattern",
                if (authMethodRepository.hasPatternLock()) validValidityState else validityState)
        } else {
            this.view.setAuthMethodState(
                "Fingerprint",
                if (authMethodRepository.hasAuthMethod("Fingerprint")) validValidityState else validityState)
        }
    }
}
