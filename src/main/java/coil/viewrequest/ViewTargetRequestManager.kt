package coil.viewrequest

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import w1.I_2

/**
 * Keeps the current request of a view and starts it again when the view is attached to a window.
 */
internal class ViewTargetRequestManager : View.OnAttachStateChangeListener {

    /** The result handed out for the view's current request. */
    var result: I_2? = null

    /** The pending job that clears [delegate]. */
    var job: Job? = null

    /** The view target's current request, if any. */
    var delegate: ViewTargetRequestDelegate? = null

    /** True once the view was attached to a window again; lets [result] be reused one time. */
    var reusable: Boolean = false

    /**
     * Locks the same monitor as synchronized(manager) in ViewTargetRequestDelegate.onDestroy.
     */
    @Synchronized
    fun getOrCreateResult(deferred: Deferred<*>): I_2 {
        // Reuse the current result once after the view was attached again, on the main thread only.
        val result = result
        // The flag is used up on the first reuse; off the main thread a new result is always
        // created.
        if (result != null && Looper.myLooper() == Looper.getMainLooper() && reusable) {
            reusable = false
            return result
        }

        // Otherwise cancel the pending clear and create a new result.
        job?.cancel()
        job = null

        return I_2(4).apply {
            this@ViewTargetRequestManager.result = this
        }
    }

    /** Called when the view is attached to a window; restarts the current request. */
    override fun onViewAttachedToWindow(view: View) {
        val delegate = delegate ?: return
        // Set before the restart, so the getOrCreateResult call below can hand back the existing
        // result.
        reusable = true

        val imageLoader = delegate.imageLoader
        val request = delegate.request
        val deferred = imageLoader.e.async(block = z3.g_2(request, null, imageLoader))
        val target = request.c
        if (target is M3.a_2<*>) {
            O3.g_2.c(target.k()).getOrCreateResult(deferred)
        }
    }

    /** Called when the view is detached from a window. */
    override fun onViewDetachedFromWindow(view: View) {
        val delegate = delegate
        if (delegate != null) {
            // Cancel the request.
            delegate.job.cancel()
            // The delegate stays set after detach, so the next attach can restart its request.
            val target = delegate.target
            if (target is LifecycleObserver) delegate.lifecycle.removeObserver(target)

            // Clear the lifecycle.
            delegate.lifecycle.removeObserver(delegate)
        }
    }

}
