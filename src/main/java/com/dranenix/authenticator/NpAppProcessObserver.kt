package com.dranenix.authenticator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import applock.AppLock
import applock.LockOnBackgroundTask
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Observes the whole process (ProcessLifecycleOwner): when the app goes to the background the lock
 * task starts, and coming back before it ends cancels it.
 */
class NpAppProcessObserver(
    private val appLock: AppLock,
    mainDispatcher: CoroutineDispatcher,
) : DefaultLifecycleObserver {
    private val scope = CoroutineScope(mainDispatcher + SupervisorJob())
    private var lockJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        lockJob?.cancel()
        lockJob = null
    }

    override fun onStop(owner: LifecycleOwner) {
        lockJob = scope.launch { LockOnBackgroundTask(appLock).run() }
    }
}
