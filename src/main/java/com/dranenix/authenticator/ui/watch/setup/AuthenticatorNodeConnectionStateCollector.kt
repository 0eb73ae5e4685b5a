/*
 * Forwards INSTALLED upstream when the collected set has any element, and WATCH_NOT_CONNECTED when
 * it is empty; unlike the all-node collector, a non-empty set here never yields NOT_INSTALLED.
 */
package com.dranenix.authenticator.ui.watch.setup

import com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel.WatchAppState
import kotlinx.coroutines.flow.FlowCollector

class AuthenticatorNodeConnectionStateCollector(private val upstream: FlowCollector<WatchAppState>) :
    FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        upstream.emit(
            if (value.isNotEmpty()) {
                WatchAppState.INSTALLED
            } else {
                WatchAppState.WATCH_NOT_CONNECTED
            }
        )
    }
}
