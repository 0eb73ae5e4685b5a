package app.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleSubscriber(
    private val owner: LifecycleOwner,
    private val flow: Flow<Any>,
    private val collector: FlowCollector<Any>,
) {
    /**
     * Suspends until the lifecycle is destroyed or the calling coroutine is cancelled, so launch
     * it from a scope that outlives each STARTED window.
     */
    suspend operator fun invoke() {
        // Ensure we don't collect when our screen is
        // not visible. Collection runs while the lifecycle
        // is at least STARTED, is cancelled when it drops
        // below STARTED and restarts when it gets back there.
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collector)
        }
    }
}
