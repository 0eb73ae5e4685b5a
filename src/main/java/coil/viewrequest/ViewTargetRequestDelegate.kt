/*
 * Ties an image request to a view target's lifecycle and to the per-view manager returned by
 * O3.g_2.c. On start, this delegate replaces any earlier delegate for that view and cancels the
 * earlier job. On lifecycle destroy, it schedules clearing of the manager's delegate on the main
 * thread and clears the stored result at once. v() passes if the view is attached. Otherwise it
 * registers this delegate before throwing, so the manager can restart the request when the view is
 * attached again.
 */
package coil.viewrequest

import K3.g_2
import K3.l_2
import M3.a_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A [l_2] for a request into an [a_2].
 *
 * Ties the request to the [lifecycle] and to the [ViewTargetRequestManager] of the target's view.
 */
internal class ViewTargetRequestDelegate(
    val imageLoader: z3.m_2,
    val request: g_2,
    val target: a_2<*>,
    val lifecycle: Lifecycle,
    val job: Job
) : l_2 {

    override fun start() {
        val lifecycle = lifecycle
        lifecycle.addObserver(this)

        val target = target
        if (target is LifecycleObserver) {
            // Removing and then re-adding the target keeps it registered once. It is added after
            // this delegate.
            lifecycle.removeObserver(target)
            lifecycle.addObserver(target)
        }

        // Replace the view's previous request with this one.
        val manager = O3.g_2.c(target.k())
        val previous = manager.delegate
        // The earlier delegate's job is cancelled and its observers removed. Only one request per
        // view then stays live.
        if (previous != null) {
            previous.job.cancel()
            val previousTarget = previous.target
            if (previousTarget is LifecycleObserver) previous.lifecycle.removeObserver(previousTarget)
            previous.lifecycle.removeObserver(previous)
        }
        manager.delegate = this
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Clear the view's current request on the main thread.
        val manager = O3.g_2.c(target.k())
        // Locking the manager keeps the pending clear job and the result consistent with
        // getOrCreateResult, which is also synchronized.
        synchronized(manager) {
            manager.job?.cancel()
            // Any earlier pending clear was cancelled above. The delegate is therefore cleared by
            // at most one job.
            manager.job = GlobalScope.launch(Dispatchers.Main.immediate) {
                val delegate = manager.delegate
                if (delegate != null) {
                    delegate.job.cancel()
                    val target = delegate.target
                    if (target is LifecycleObserver) delegate.lifecycle.removeObserver(target)
                    delegate.lifecycle.removeObserver(delegate)
                }
                manager.delegate = null
            }
            manager.result = null
        }
    }

    /** Throws if the [target]'s view is not attached to a window. */
    override fun v() {
        val target = target
        // When the view is not attached, this delegate still becomes current before the throw.
        if (target.k().isAttachedToWindow) return
        val manager = O3.g_2.c(target.k())
        val previous = manager.delegate
        if (previous != null) {
            previous.job.cancel()
            val previousTarget = previous.target
            if (previousTarget is LifecycleObserver) previous.lifecycle.removeObserver(previousTarget)
            previous.lifecycle.removeObserver(previous)
        }
        manager.delegate = this
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

}
