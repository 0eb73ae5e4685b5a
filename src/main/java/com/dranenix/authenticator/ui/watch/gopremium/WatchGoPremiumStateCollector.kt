package com.dranenix.authenticator.ui.watch.gopremium

import kotlinx.coroutines.flow.FlowCollector
import watchsetup.WatchSetupState

class WatchGoPremiumStateCollector<T>(private val fragment: WatchGoPremiumFragment) : FlowCollector<T> {

    /**
     * Collects the given [value] being emitted from a `Flow`.
     */
    override suspend fun emit(value: T) {
        // Whatever T is, any value that is not a WatchSetupState throws ClassCastException here.
        fragment.premiumViewModel.setupNavigator.handle(value as WatchSetupState)
    }
}
