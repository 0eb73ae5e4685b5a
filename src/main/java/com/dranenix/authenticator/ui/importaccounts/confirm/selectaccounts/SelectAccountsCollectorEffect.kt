/*
 * Passes each Boolean the flow emits straight to onSelected, in the order the flow emits them.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedStateCollector(
    private val onSelected: (Boolean) -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        onSelected(value)
    }
}
