/*
 * Holds the registry, the handler and the last posted event runnable that LifecycleService uses to
 * deliver lifecycle events.
 */
package app.lifecycle

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

internal class ServiceLifecycleDispatcher(
    provider: LifecycleService
) {

    val registry: LifecycleRegistry = LifecycleRegistry(provider)
    /**
     * Handler() binds to the looper of the thread that constructs it.
     */
    val handler: Handler = Handler()
    var pendingRunnable: DispatchRunnable? = null

    class DispatchRunnable(
        registry: LifecycleRegistry,
        event: Lifecycle.Event
    ) : java.lang.Runnable {

        private val registry: LifecycleRegistry = registry
        private val event: Lifecycle.Event = event
        /**
         * This flag makes run idempotent: if a later event runs this one early, the handler's
         * later call does nothing.
         */
        private var dispatched: Boolean = false

        override fun run() {
            if (!dispatched) {
                registry.handleLifecycleEvent(event)
                dispatched = true
            }
        }
    }
}
