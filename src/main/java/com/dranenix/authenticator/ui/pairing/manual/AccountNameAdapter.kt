package com.dranenix.authenticator.ui.pairing.manual

import com.dranenix.authenticator.ui.security.checkup.MitaLinViewModel
import form.updateValue

// Shared single-argument callback; [kind] selects which receiver and handler are used.
internal class AccountNameAdapter(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Kind 0 needs a ManualEntryViewModel and a String. Any other kind needs a
     * MitaLinViewModel and a Boolean. Anything else throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = receiver as ManualEntryViewModel
                updateValue(viewModel.formProvider.accountName, value as String)
            }
            else -> {
                (receiver as MitaLinViewModel).toggleState.value = value as Boolean
            }
        }
    }
}
