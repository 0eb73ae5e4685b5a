package com.dranenix.authenticator.ui.security.checkup

import android.content.ContextWrapper
import app.ui.BiometricAuthenticator
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import extensions.openPlayStore
import kotlinx.coroutines.flow.FlowCollector

class MitaLinActionHandler<T>(
    private val fragment: MitaLinFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a MitaLinAction throws ClassCastException here.
        val action = value as MitaLinAction

        when (action) {
            MitaLinAction.SecuritySettings -> {
                fragment.resultLauncher.launch(null)
            }

            MitaLinAction.ValidateBiometrics -> {
                fragment.biometrics.authenticate(
                    fragment,
                    false,
                    { result ->
                        // Only a verified prompt acts: with a pattern lock set, fingerprint unlock
                        // is turned on; otherwise the user is sent to set a PIN for biometrics.
                        if (result == BiometricAuthenticator.AuthResult.VERIFIED) fragment.getViewModel().run {
                            if (authMethodRepository.hasPatternLock()) authMethodRepository.enableFingerprint()
                            else navigator.navigateTo(ActionMitaLinFragmentToSetPinFragment(SetPinFragment.Mode.SetBiometric))
                        }
                    },
                )
            }

            // Does nothing when the fragment has no context, such as after it is detached.
            MitaLinAction.OpenAppPlayStorePage -> {
                fragment.context
                    ?.let { openPlayStore(it as ContextWrapper) }
            }
        }
    }
}
