/*
 * Service base class that acts as its own LifecycleOwner. onCreate and onDestroy each post their
 * lifecycle event through a ServiceLifecycleDispatcher before calling the superclass.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.service.BaseService

public abstract class LifecycleService : BaseService(), LifecycleOwner {

    private val lifecycleDispatcher: ServiceLifecycleDispatcher = ServiceLifecycleDispatcher(this)

    final override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.registry

    public override fun onCreate() {
        val event = Lifecycle.Event.ON_CREATE
        // An earlier event that has not been dispatched yet runs first, which keeps events in
        // order. The new event is then posted ahead of the other queued messages.
        lifecycleDispatcher.pendingRunnable?.run()
        lifecycleDispatcher.pendingRunnable =
            ServiceLifecycleDispatcher.DispatchRunnable(lifecycleDispatcher.registry, event)
        lifecycleDispatcher.handler.postAtFrontOfQueue(lifecycleDispatcher.pendingRunnable!!)
        // The event is only posted at this point, so it reaches the registry later, on the
        // handler's looper.
        super.onCreate()
    }

    final override fun onDestroy() {
        val event = Lifecycle.Event.ON_DESTROY
        lifecycleDispatcher.pendingRunnable?.run()
        lifecycleDispatcher.pendingRunnable =
            ServiceLifecycleDispatcher.DispatchRunnable(lifecycleDispatcher.registry, event)
        lifecycleDispatcher.handler.postAtFrontOfQueue(lifecycleDispatcher.pendingRunnable!!)
        super.onDestroy()
    }
}
