/*
 * Handles account detail events: a copy event closes the dialog and has the home view model copy
 * that account's code, and a refresh event asks the home view model to refresh.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.ui.home.copyCodeAndShowMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TotpAccountDetailEventHandler(private val dialog: TotpAccountDetailDialog) : FlowCollector<TotpAccountDetailEvent> {
    override suspend fun emit(value: TotpAccountDetailEvent) {
        when (value) {
            is TotpAccountDetailEvent.CopyPasscode -> {
                val localId = value.totpId
                dialog.dismiss()
                val homeViewModel = dialog.homeViewModelLazy.value
                // The copy is launched in the home view model's scope, so it does not depend on
                // the dialog that was just dismissed.
                homeViewModel.viewModelScope.launch { homeViewModel.copyCodeAndShowMessage(localId, true) }
            }

            is TotpAccountDetailEvent.Refresh ->
                dialog.homeViewModelLazy.value.refresh()
        }
    }
}
