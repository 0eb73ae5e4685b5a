/*
 * Clears the stored dialog state, then calls addTotpAccount with the entry and true in
 * viewModelScope, which is cancelled when the view model is cleared.
 */
package com.dranenix.authenticator.ui.pairing.manual

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReplaceAccountAdapter(
    private val viewModel: ManualEntryViewModel
) : (ManualEntryForm.EntryData) -> Unit {

    override fun invoke(entryData: ManualEntryForm.EntryData) {
        viewModel.savedState.put(null, "dialog_state")
        viewModel.viewModelScope.launch {
            viewModel.addTotpAccount(entryData, true)
        }
    }
}
