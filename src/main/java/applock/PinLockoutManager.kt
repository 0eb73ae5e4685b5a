/*
 * Tracks failed PIN attempts and the lockout that follows, both persisted in preferences.
 * recordFailedAttempt increments the failure count and, from the fifth failure on, stamps the
 * lockout start with timeProvider.elapsedRealtime. lockoutRemainingMillis and isLockedOut derive
 * the wait from that stamp and the count. The init block rewrites a stored start that is later
 * than the current clock reading.
 */
package applock

import app.prefs.NpPreferences
import logging.Logger2
import totp.TimeProvider
import java.util.concurrent.TimeUnit

class PinLockoutManager(
    val preferences: NpPreferences,
    private val timeProvider: TimeProvider
) {
    companion object {
        private val SHORT_LOCKOUT_MS = TimeUnit.SECONDS.toMillis(30)
        private val MEDIUM_LOCKOUT_MS = TimeUnit.MINUTES.toMillis(1)
        private val LONG_LOCKOUT_MS = TimeUnit.MINUTES.toMillis(3)
    }

    /**
     * The count is floored at 1. For example, 3 failures give 2, and 7 failures still give 1.
     */
    val remainingAttempts: Int
        get() = (5 - preferences.getIntOrZero("pinFails")).let {
            if (it < 1) 1 else it
        }

    val lockoutRemainingMillis: Long
        get() {
            val lockoutStartTime = preferences.getLongOrZero("lockoutStartTime")
            if (lockoutStartTime == 0L) return 0L

            val failCount = preferences.getIntOrZero("pinFails")
            // The fifth failure locks for 30 seconds and the sixth for 1 minute. Any other count,
            // such as 7 or more, locks for 3 minutes.
            val lockoutDuration = when (failCount) {
                5 -> SHORT_LOCKOUT_MS
                6 -> MEDIUM_LOCKOUT_MS
                else -> LONG_LOCKOUT_MS
            }
            // For example, a start of 100000 with 6 failures at a clock of 130000 gives 100000 +
            // 60000 − 130000 = 30000 ms. Once the lockout has passed, the result is clamped to 0.
            return (lockoutStartTime + lockoutDuration - timeProvider.elapsedRealtime()).coerceAtLeast(0L)
        }

    val isLockedOut: Boolean
        get() = lockoutRemainingMillis > 0L

    init {
        // If the phone rebooted, adjust the lockout start time
        val lockoutStartTime = preferences.getLongOrZero("lockoutStartTime")
        if (lockoutStartTime != 0L && lockoutStartTime > timeProvider.elapsedRealtime()) {
            preferences.putLong(1, "lockoutStartTime")
            Logger2.logInfo("taglock", "Reboot recognised, lockout start time adjusted")
        }
    }

    fun recordFailedAttempt() {
        val failCount = preferences.getIntOrZero("pinFails") + 1
        preferences.putInt(failCount, "pinFails")
        // Each failure from the fifth on restarts the lockout at the current time. Nothing in this
        // class resets "pinFails".
        if (failCount >= 5) {
            preferences.putLong(timeProvider.elapsedRealtime(), "lockoutStartTime")
        }
    }
}
