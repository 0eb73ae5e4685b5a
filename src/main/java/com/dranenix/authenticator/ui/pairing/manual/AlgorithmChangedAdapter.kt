/*
 * Sets the form's algorithm flow to the chosen value, then stores false under
 * "algorithm_dropdown_showing" in the view model's saved state.
 */
package com.dranenix.authenticator.ui.pairing.manual

import app.database.Totp

internal class AlgorithmChangedAdapter(
    private val viewModel: ManualEntryViewModel
) : (Totp.Algorithm) -> Unit {

    override fun invoke(algorithm: Totp.Algorithm) {
        viewModel.formProvider.algorithm.value = algorithm
        viewModel.savedState.put(false, "algorithm_dropdown_showing")
    }
}
