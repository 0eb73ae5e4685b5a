package app.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import app.di.BaseApplication
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import v4.Callback
import v4.CallbackRegistry

// Holds a single delegate whose type depends on the constructor used;
// each member casts it to the type it works with.
class ExternalAppHelper : SizeResolver, k4.c_2, i6.a_2 {

    // Varies by constructor/usage.
    @JvmField
    val delegate: Any

    /**
     * Wraps a new holder object.
     */
    constructor() {
        this.delegate = C5.h_2()
    }

    /**
     * Wraps the given object.
     */
    constructor(delegate: Any) {
        this.delegate = delegate
    }

    /**
     * Wraps the IO dispatcher.
     */
    constructor(ioDispatcher: CoroutineDispatcher) {
        this.delegate = ioDispatcher
    }

    /**
     * Wraps a new SparseArray; the argument is not used.
     */
    constructor(initialCapacity: Int) {
        val map = SparseArray<Any>(10)
        this.delegate = map
    }

    /**
     * Returns the first usable size of the wrapped content's draw size flow.
     */
    override suspend fun size(): Size {
        // Every member casts delegate to its own type; on a helper built with another delegate the
        // cast throws ClassCastException.
        val content = delegate as CodesSectionContent
        // Suspends until the draw size is unspecified or at least half a pixel on both sides.
        return SizeFlow(content.drawSize).first()
    }

    /**
     * Logs an "_ae" event with the "clx" origin.
     */
    override fun c(bundle: Bundle) {
        val api = delegate as b6.a_2
        api.h("clx", "_ae", bundle)
    }

    /**
     * Passes null to the inner object of the wrapped holder.
     */
    fun clearListener() {
        val data = delegate as C5.h_2
        val remembered = data.s as S4.w_2
        remembered.r(null)
    }

    /**
     * Passes the result's value to the wrapped sink on success,
     * otherwise the error built from the result's status.
     */
    override fun g(result: j4.e_2) {
        val event = result as U4.m1_2
        val isSuccess = event.s.H0()
        val sink = delegate as S4.h_2
        if (isSuccess) {
            sink.b(event.t)
        } else {
            val error = X5.b_2.q(event.s)
            sink.a(error)
        }
    }

    /**
     * Sets the callback on the wrapped registry, then disposes every
     * registered listener, clears them and drops the pending value.
     */
    fun setCallback(callback: Callback) {
        val provider = delegate as CallbackRegistry
        provider.callback = callback

        // Drop retained listeners
        val listeners = provider.listeners
        // Each listener is disposed before the list is cleared, and the new callback is already
        // set while they are disposed.
        for (listener in listeners) {
            listener.dispose()
        }
        listeners.clear()
        provider.pending = null
    }

    /**
     * Opens the app's store page through a market:// URI with an ACTION_VIEW
     * Intent and NEW_TASK flag. On ActivityNotFound, falls back to the HTTPS
     * Play Store URI.
     */
    fun openPlayStore() {
        val app = delegate as BaseApplication
        try {
            val marketUri = Uri.parse("market://details?id=com.dranenix.lpandroid")
            val intent = Intent(Intent.ACTION_VIEW, marketUri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            app.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // Unlike the first attempt, this start is not guarded; its exception reaches the
            // caller.
            val webUri = Uri.parse("https://play.google.com/store/apps/details?id=com.dranenix.lpandroid")
            val intent = Intent(Intent.ACTION_VIEW, webUri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            app.startActivity(intent)
        }
    }
}
