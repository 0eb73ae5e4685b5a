/*
 * Collects ManualPairingAction values from a flow and, on a Refresh action, calls refresh on the
 * fragment's home view model.
 */
package com.dranenix.authenticator.ui.pairing.manual

import kotlinx.coroutines.flow.FlowCollector

internal class HomeStateCollector<T>(
    private val fragment: ManualEntryFragment
) : FlowCollector<ManualPairingAction> {

    override suspend fun emit(value: ManualPairingAction) {
        when (value) {
            is ManualPairingAction.Refresh -> fragment.homeViewModel.refresh()
        }
    }
}
