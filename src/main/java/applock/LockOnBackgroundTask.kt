/*
 * After a 15-second delay, sets the owner's lock state to LOCKED and logs it.
 */
package applock

import kotlinx.coroutines.delay
import logging.Logger2

class LockOnBackgroundTask(val owner : AppLock) {
    suspend fun run() {
        // delay is cancellable, so cancelling the coroutine during these 15 seconds leaves the
        // state unchanged.
        delay(15_000L)
        owner.lockState.value = AppLock.State.LOCKED
        Logger2.logVerbose("taglock","app locked")
    }
}
