/*
 * Turns a lockout timer flow into countdown text and a one-shot expiry event. The timer is shared
 * as a StateFlow that starts at null. lockoutState drops that null, formats each tick through two
 * hand-written Flow wrappers and wraps the text in AppLockLockoutState. As a lifecycle observer,
 * the view model starts a job in onStart that watches the same timer and sends LockoutExpired on
 * Finished, and cancels it in onStop.
 */
package com.dranenix.authenticator.ui.authentication.lockout

import android.text.format.DateUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timer.LockoutTimerFlow
import timer.TimerState

@HiltViewModel
internal class AppLockLockoutViewModel @Inject constructor(
    tickerFlow: LockoutTimerFlow
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Null means no tick has arrived yet. WhileSubscribed without a timeout stops the upstream
     * timer as soon as the last collector goes away.
     */
    val remainingSeconds: StateFlow<TimerState?> = tickerFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /* Map timer state to formatted string for display */
    private class RemainingSecondsMapper(
        private val remainingSeconds: Flow<TimerState>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            remainingSeconds.collect(RemainingSecondsFormatter(collector))
        }

        private class RemainingSecondsFormatter(
            private val collector: FlowCollector<String>
        ) : FlowCollector<TimerState> {
            override suspend fun emit(value: TimerState) {
                // Running adds one second, so Running with 4 seconds shows "00:05". Finished shows
                // "00:00", the same as the state's default.
                val remainingSecondsValue = when (value) {
                    is TimerState.Running -> value.seconds + 1
                    is TimerState.Finished -> 0L
                }
                collector.emit(DateUtils.formatElapsedTime(remainingSecondsValue))
            }
        }
    }

    private class LockoutStateMapper(
        private val formattedText: Flow<String>
    ) : Flow<AppLockLockoutState> {
        override suspend fun collect(collector: FlowCollector<AppLockLockoutState>) {
            formattedText.collect(LockoutStateFormatter(collector))
        }

        private class LockoutStateFormatter(
            private val collector: FlowCollector<AppLockLockoutState>
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                collector.emit(
                    AppLockLockoutState(
                        remainingSecondsText = value
                    )
                )
            }
        }
    }

    /**
     * Shows the default "00:00" until the first non-null tick has been formatted.
     */
    val lockoutState: StateFlow<AppLockLockoutState> = LockoutStateMapper(
        RemainingSecondsMapper(remainingSeconds.filterNotNull())
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AppLockLockoutState())

    private var timerJob: Job? = null

    // event when timer expires.
    val expiredEvents = Channel<LockoutState>(capacity = Channel.UNLIMITED)

    // Flow over expired events.
    val lockoutExpiredFlow: Flow<LockoutState> = expiredEvents.receiveAsFlow()

    override fun onStart(owner: LifecycleOwner) {
        // Cancelling first means an onStart that repeats without an onStop cannot leave two
        // collectors sending duplicate expiry events.
        timerJob?.cancel()
        timerJob = null
        timerJob = viewModelScope.launch {
            remainingSeconds.collect {
                if (it is TimerState.Finished) {
                    // The channel is unlimited, so trySend is not dropped for lack of capacity
                    // while no one is collecting.
                    expiredEvents.trySend(LockoutState.LockoutExpired)
                }
            }
        }
    }

    /**
     * Once this job ends, the timer stays active only if the UI is still collecting lockoutState.
     */
    override fun onStop(owner: LifecycleOwner) {
        timerJob?.cancel()
        timerJob = null
    }
}
