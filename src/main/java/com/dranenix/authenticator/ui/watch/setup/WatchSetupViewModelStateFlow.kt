package com.dranenix.authenticator.ui.watch.setup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each [WatchSetupStatus] of the upstream flow to a [WatchSetupState]
 * when collecting it.
 */
internal class WatchSetupViewModelStateFlow(private val upstream: Flow<WatchSetupStatus>) :
    Flow<WatchSetupState> {
    override suspend fun collect(collector: FlowCollector<WatchSetupState>) {
        // Nothing runs until this flow is collected, and every collection collects upstream again.
        upstream.collect(WatchSetupViewModelStateCollector(collector))
    }
}
