package com.dranenix.authenticator.ui.security.checkup

import android.content.ContextWrapper
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryActionCallback
import extensions.openPlayStore
import kotlinx.coroutines.flow.FlowCollector

class MitaLinActionHandler<T>(
    private val fragment: MitaLinFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a MitaLinEvent throws ClassCastException here.
        val action = value as MitaLinEvent

        when (action) {
            MitaLinEvent.SecuritySettings -> {
                w1.I_2.s(fragment.resultLauncher)
            }

            MitaLinEvent.ValidateBiometrics -> {
                fragment.biometrics.authenticate(
                    fragment,
                    false,
                    ManualEntryActionCallback(1, fragment),
                )
            }

            // Does nothing when the fragment has no context, such as after it is detached.
            MitaLinEvent.OpenAppPlayStorePage -> {
                fragment.context
                    ?.let { openPlayStore(it as ContextWrapper) }
            }
        }
    }
}
