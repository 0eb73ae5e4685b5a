package com.dranenix.authenticator.ui.startup

import applock.AppLock.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * StateFlow never completes, so collecting this only ends when the collector is cancelled.
 */
class UnlockStateFlow(private val upstream: StateFlow<State>) : Flow<State> {
    override suspend fun collect(collector: FlowCollector<State>) {
        upstream.collect(UnlockStateFilterCollector(collector))
    }
}
