/*
 * Handles view-model events for the PIN-setting fragment. On PinSaved it posts a result under the
 * request key PinFragment and only then navigates back.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.FlowCollector

class SetPinResultCollector(private val fragment: SetPinFragment) : FlowCollector<SetPinEvent> {

    override suspend fun emit(value: SetPinEvent) {
        when (value) {
            SetPinEvent.PinSaved -> {
                val bundle = bundleOf("result" to -1)
                fragment.setFragmentResult("PinFragment", bundle)
                fragment.viewModel.navigator.navigateBack(null, null)
            }
        }
    }
}
