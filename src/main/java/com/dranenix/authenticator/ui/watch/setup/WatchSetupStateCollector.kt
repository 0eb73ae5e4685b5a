package com.dranenix.authenticator.ui.watch.setup

import kotlinx.coroutines.flow.FlowCollector
import state.ScreenState

/**
 * Adapter that lets a ScreenState flow be collected straight into the fragment's view model.
 */
class WatchSetupStateCollector(private val fragment: WatchSetupFragment) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        // Hands every collected state on to the view model
        fragment.viewModel.screenStateUpdates.accept(value)
    }
}
