/*
 * Exposes whether any TOTP accounts exist as screen state, and passes export and back actions to
 * the navigator. checkIfHasTotpAccount writes the availability flag, which is then mapped into
 * state objects.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.TotpRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui2.Navigator

class TransferAccountsSectionViewModel(
    val navigator: Navigator,
    val totpRepository: TotpRepository,
) : ViewModel() {

    val availabilityFlow = MutableStateFlow(false)
    /**
     * The mapping keeps running for 5000 ms after the last collector leaves, and collectors see
     * the default unavailable state until the first mapped value arrives.
     */
    val stateFlow =
        availabilityFlow
            .map { availabilityFlow -> TransferAccountsSectionState(availabilityFlow) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TransferAccountsSectionState())

    fun checkIfHasTotpAccount() {
        viewModelScope.launch {
            // The result is written to the mutable flow, which emits a new state only when the
            // value differs from the current one.
            availabilityFlow.value = totpRepository.hasAccounts()
        }
    }

    fun showQrExportScreen() {
        navigator.showQrExportScreen()
    }

    fun showFileExportScreen() {
        navigator.showFileExportScreen()
    }

    fun navigateBack() {
        navigator.navigateBack()
    }
}
