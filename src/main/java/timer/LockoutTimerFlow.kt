package timer

import applock.PinLockoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

/**
 * Counts down the PIN lockout once a second from PinLockoutManager's remaining time, and ends with
 * Finished when it runs out.
 */
class LockoutTimerFlow @Inject constructor(
    private val lockoutManager: PinLockoutManager,
) : Flow<TimerState> {
    override suspend fun collect(collector: FlowCollector<TimerState>) {
        while (true) {
            val remaining = lockoutManager.lockoutRemainingMillis
            if (remaining <= 0L) {
                collector.emit(TimerState.Finished)
                return
            }
            collector.emit(TimerState.Running((remaining - 1) / 1000))
            // Wakes at the next whole second of the remaining time.
            delay((remaining - 1) % 1000 + 1)
        }
    }
}
