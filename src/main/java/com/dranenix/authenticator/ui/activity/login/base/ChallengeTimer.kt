/*
 * Holds a challenge's countdown as a shared StateFlow that starts at a full-timeout tick with zero
 * progress. TickTimer and ExpiryTimer write Tick values into state, and ExpiryTimer finishes by
 * writing Expired; TickTimer's onFinish starts the ExpiryTimer and stores it in expiryTimer.
 * cancelTimers stops whichever of the two timers is set.
 */
package com.dranenix.authenticator.ui.activity.login.base

import android.os.CountDownTimer
import app.config.TimeoutConfig
import totp.TimeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChallengeTimer(val timeProvider: TimeProvider) {

    companion object {
        val TOTAL_MILLIS: Long = TimeoutConfig.timeout.inWholeMilliseconds

        val INITIAL_TICK: TimerState.Tick = TimerState.Tick(
            progressValue = 0f,
            progressString = ChallengeTimeFormat.formatMillis(TOTAL_MILLIS),
            millisRemaining = TOTAL_MILLIS,
        )
    }

    var tickTimer: CountDownTimer? = null
    var expiryTimer: CountDownTimer? = null

    val state: MutableStateFlow<TimerState> = MutableStateFlow(INITIAL_TICK)
    val stateFlow: StateFlow<TimerState> = state.asStateFlow()

    fun cancelTimers() {
        tickTimer?.cancel()
        expiryTimer?.cancel()
    }

    sealed class TimerState {
        data class Tick(
            val progressValue: Float,
            val progressString: String,
            val millisRemaining: Long,
        ) : TimerState()

        data object Expired : TimerState() {
            override fun toString(): String = "Expired"
        }
    }

    object ChallengeTimeFormat {
        fun formatMillis(millis: Long): String {
            val seconds = millis / 1000
            // Minutes wrap at 60, so whole hours are dropped; for example, 125000 ms gives 125 s,
            // 2 minutes and "02:05".
            val minutes = seconds / 60 % 60

            return "%02d:%02d".format(
                minutes, seconds % 60
            )
        }
    }
}
