package com.dranenix.authenticator.ui.activity.login.base

import android.os.CountDownTimer
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer.ChallengeTimeFormat
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer.Companion.TOTAL_MILLIS
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer.TimerState

/**
 * Runs for 500 ms with a tick every 16 ms, roughly 31 ticks, hence the divisor below.
 * durationMillis is a wall-clock deadline, not a length.
 */
class TickTimer(private val durationMillis: Long, private val timer: ChallengeTimer) : CountDownTimer(500, 16) {

    // Over 500 ms the shown time counts down quickly from the full timeout to the actual remaining time.
    // This calculates the drop per tick from the amount of time left.
    private val tickDecrement = (TOTAL_MILLIS - (durationMillis - timer.timeProvider.wallClockMillis() - 500)) / 31

    private var remainingMillis = TOTAL_MILLIS

    override fun onTick(millisUntilFinished: Long) {
        val millisRemaining: String = ChallengeTimeFormat.formatMillis(remainingMillis)

        timer.state.value = TimerState.Tick(
            progressValue = (TOTAL_MILLIS - remainingMillis.toInt()).toFloat() / TOTAL_MILLIS,
            progressString = millisRemaining,
            millisRemaining = remainingMillis
        )

        // The decrement is applied after publishing, so the first tick shows the full timeout.
        // Example: a 60000 timeout with 50000 left gives (60000 - 50000) / 31 ≈ 322 per tick.
        remainingMillis -= tickDecrement
    }

    override fun onFinish() {
        // Once the initial tick is done, we'll update the time until the challenge is done
        val currentTimeSeconds = timer.timeProvider.wallClockMillis()
        // Hands over to ExpiryTimer for the time left between now and the deadline. Its handle is
        // stored so that cancelTimers can stop it.
        timer.expiryTimer = ExpiryTimer(durationMillis - currentTimeSeconds, timer).start()
    }
}
