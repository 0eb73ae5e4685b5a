/*
 * Builds one watch setup state from the account type, a watch-app presence flow and paired-watch
 * data. Each new non-Idle state is copied into a shared store, and the result is exposed as a
 * StateFlow. The account type is read once each time collection starts. Sharing stops two seconds
 * after the last subscriber leaves, and Idle is the value until the first combined state arrives.
 */
package com.dranenix.authenticator.ui.settings.section.watch.setup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wear.settings.IsExistsAsFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import wearsetup.PairedWatchFlow
import wearsetup.WatchSetupDependencies
import wearsetup.WatchSetupState
import wearsetup.WatchSetupStateStore

public class WatchSetupStateHolderViewModel(
    dependencies: WatchSetupDependencies,
    private val stateStore: WatchSetupStateStore
) : ViewModel() {

    private val _state = combine(
        flow { emit(dependencies.currentAccountType()) },
        IsExistsAsFlow(dependencies.watchAppRepository.observeWatchApps()).distinctUntilChanged(),
        PairedWatchFlow(dependencies.pairedWatchRepository.observePairedWatches()),
        dependencies::mapToState
    )
        .distinctUntilChanged()
        .onEach { state ->
            // Idle is only the initial placeholder and is never stored
            if (state is WatchSetupState.Idle) return@onEach
            // The lock makes the comparison, the transition log and the write a single step for
            // other users of the store.
            synchronized(stateStore.lock) {
                if (stateStore.state != state) {
                    WatchSetupStateStore.logTransition(stateStore.state, state)
                }
                stateStore.state = state
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(2_000),
            WatchSetupState.Idle
        )

    val state: StateFlow<WatchSetupState> = _state
}
