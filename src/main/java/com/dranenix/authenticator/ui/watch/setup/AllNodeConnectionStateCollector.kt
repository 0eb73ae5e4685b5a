/*
 * Maps each collected set to a watch state and forwards it upstream: a set with any element gives
 * NOT_INSTALLED, and an empty set gives WATCH_NOT_CONNECTED.
 */
package com.dranenix.authenticator.ui.watch.setup

import com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel.WatchAppState
import kotlinx.coroutines.flow.FlowCollector

class AllNodeConnectionStateCollector(private val upstream: FlowCollector<WatchAppState>) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        upstream.emit(
            if (value.isNotEmpty()) {
                WatchAppState.NOT_INSTALLED
            } else {
                WatchAppState.WATCH_NOT_CONNECTED
            }
        )
    }
}
