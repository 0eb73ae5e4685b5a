/*
 * Maps each runner state to an icon state and forwards it to a downstream collector, one state for
 * each state received.
 */
package com.dranenix.authenticator.ui.security.checkup

import kotlinx.coroutines.flow.FlowCollector
import mitalin.MitaLinRunner

class IconStateMapCollector(private val downstream: FlowCollector<CheckupIconState>) :
    FlowCollector<MitaLinRunner.State> {
    override suspend fun emit(value: MitaLinRunner.State) {
        // For example, 2 completed of 5 items gives ActionNeededState(2, 5). If completedActions
        // is not below items.size, that constructor throws.
        val iconState: CheckupIconState = if (value.isAllCompleted) {
            CheckupIconState.NoActionNeededState
        } else {
            CheckupIconState.ActionNeededState(
                completedActions = value.completedActions,
                allActionCount = value.items.size
            )
        }
        downstream.emit(iconState)
    }
}
