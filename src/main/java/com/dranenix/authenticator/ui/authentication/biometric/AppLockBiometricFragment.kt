package com.dranenix.authenticator.ui.authentication.biometric

import androidx.fragment.app.activityViewModels
import app.lock.ui.AppLockResultHandler
import app.lock.ui.InjectableFragment
import app.ui.BiometricAuthenticator
import com.dranenix.authenticator.ui.authentication.AppLockViewModel
import javax.inject.Inject

internal class AppLockBiometricFragment : InjectableFragment() {

    val appLockViewModel by activityViewModels<AppLockViewModel>()

    @Inject
    lateinit var biometrics: BiometricAuthenticator

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the prompt appears again each time this fragment returns to the
        // foreground, not only on first creation.
        biometrics.authenticate(
            fragment = this,
            canUseCredential = true,
            handler = AppLockResultHandler(this)
        )
    }
}
