/*
 * Counts down the real time left on a challenge, writing a Tick into the shared ChallengeTimer
 * state about every 16 ms and Expired when the countdown ends.
 */
package com.dranenix.authenticator.ui.activity.login.base

import android.os.CountDownTimer
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer.ChallengeTimeFormat
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer.Companion.TOTAL_MILLIS
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer.TimerState
import java.util.concurrent.TimeUnit

class ExpiryTimer(millis: Long, private val timer: ChallengeTimer) : CountDownTimer(millis, 16) {

    private var lastSeconds = -1L
    private var formattedTime: String = ""

    override fun onTick(millisUntilFinished: Long) {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        // lastSeconds starts at -1, so the first tick always formats a string; progress still
        // updates on every tick.
        if (seconds != lastSeconds) {
            // only update once each second
            lastSeconds = seconds
            formattedTime = ChallengeTimeFormat.formatMillis(millisUntilFinished)
        }
        // For example, with TOTAL_MILLIS at 60000 and 45000 ms left, progress is 15000 / 60000 =
        // 0.25.
        timer.state.value = TimerState.Tick(
            progressValue = (TOTAL_MILLIS - millisUntilFinished.toInt()).toFloat() / TOTAL_MILLIS,
            progressString = formattedTime,
            millisRemaining = millisUntilFinished
        )
    }

    override fun onFinish() {
        timer.state.value = TimerState.Expired
    }
}
