/*
 * Wraps one pairing option and its callback as a no-argument click handler.
 */
package com.dranenix.authenticator.ui.pairing.options

class TypeOptionClick(
    private val onSelected: (PairingOption) -> Unit,
    private val option: PairingOption,
) : () -> Unit {
    override fun invoke() = onSelected(option)
}
