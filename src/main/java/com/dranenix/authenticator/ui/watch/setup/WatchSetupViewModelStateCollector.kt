package com.dranenix.authenticator.ui.watch.setup

import kotlinx.coroutines.flow.FlowCollector

/**
 * A state collector that wraps each [WatchSetupStatus] into a [WatchSetupState] and passes it on
 */
internal class WatchSetupViewModelStateCollector<T>(private val collector: FlowCollector<WatchSetupState>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for anything but a WatchSetupStatus, so T must be
        // that type.
        val state = WatchSetupState(
            content = value as WatchSetupStatus
        )
        collector.emit(state)
    }
}
