/*
 * Builds the watch app state stream for setup, where each new upstream state replaces any poll of
 * the view model's node client that is still running.
 */
package com.dranenix.authenticator.ui.watch.setup

import com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel.WatchAppState
import kotlinx.coroutines.flow.distinctUntilChanged as dropRepeated
import flows.mapToAppState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration.Companion.seconds
import polling.pollNodes

/**
 * Passes an installed state straight through; otherwise keeps polling the watch every two seconds.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun Flow<WatchAppState>.appStateOnWatchFlow(viewModel: WatchSetupViewModel): Flow<WatchAppState> =
    flatMapLatest { appState ->
        if (appState == WatchAppState.INSTALLED) {
            flowOf(appState)
        } else {
            // flatMapLatest cancels this poll when a newer upstream state arrives, and
            // dropRepeated skips equal consecutive states, so polls giving NOT_INSTALLED,
            // NOT_INSTALLED, INSTALLED emit only two values.
            viewModel.nodeClient.pollNodes(2.seconds).mapToAppState().dropRepeated()
        }
    }
