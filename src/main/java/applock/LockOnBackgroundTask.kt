package applock

import kotlinx.coroutines.delay
import logging.Logger2

class LockOnBackgroundTask(val owner : DialogState) {
    suspend fun run() {
        delay(15_000L)
        owner.stateFlow.value = DialogState.TimeoutSelector.LOCKED
        Logger2.logVerbose("taglock","app locked")
    }
}
