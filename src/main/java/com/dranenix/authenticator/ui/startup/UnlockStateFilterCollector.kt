package com.dranenix.authenticator.ui.startup

import applock.AppLock.State
import kotlinx.coroutines.flow.FlowCollector

class UnlockStateFilterCollector(private val collector: FlowCollector<State>) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        // Every state other than UNLOCKED is dropped, with nothing sent downstream.
        if (value == State.UNLOCKED) collector.emit(value)
    }
}
