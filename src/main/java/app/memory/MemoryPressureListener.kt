/*
 * Watches memory and configuration callbacks for an owner that it holds only weakly. It forwards
 * trim levels to that owner and tears itself down once the owner is collected. refreshMonitor
 * lazily installs a single connectivity monitor, and unregister releases the callbacks, the
 * monitor and the reference exactly once. Every entry point is synchronized, so these steps never
 * interleave.
 */
package app.memory

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import java.lang.ref.WeakReference

internal class MemoryPressureListener(imageLoader: z3.m_2) : ComponentCallbacks2 {

    val ownerRef = WeakReference(imageLoader)

    var context: Context? = null
    var connectivityMonitor: J3.d_2? = null
    var isShutdown = false
    var isConnected = true

    @Synchronized
    fun refreshMonitor() {
        val owner = ownerRef.get()
        if (owner == null) {
            unregister()
        } else if (connectivityMonitor == null) {
            // Uses J3.f_2 only when owner.d.b holds, the ConnectivityManager service exists and
            // the permission check returns 0. Every other case, and any exception thrown while
            // building it, falls back to u4.a_2(2).
            val monitor: J3.d_2 = if (owner.d.b) {
                val appContext = owner.a
                val connectivityManager = appContext.getSystemService(ConnectivityManager::class.java)
                if (connectivityManager != null &&
                    m2.a_2.a(appContext, "android.permission.ACCESS_NETWORK_STATE") == 0
                ) {
                    try {
                        J3.f_2(connectivityManager, this)
                    } catch (e: Exception) {
                        u4.a_2(2)
                    }
                } else {
                    u4.a_2(2)
                }
            } else {
                u4.a_2(2)
            }
            connectivityMonitor = monitor
            // The initial connection state is read from whichever monitor was chosen.
            isConnected = monitor.b()
        }
    }

    @Synchronized
    fun unregister() {
        // Repeat calls return here, so the callbacks, the monitor and the reference are released
        // only once.
        if (isShutdown) return
        isShutdown = true

        context?.unregisterComponentCallbacks(this)
        connectivityMonitor?.shutdown()
        ownerRef.clear()
    }

    @Synchronized
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (ownerRef.get() == null) unregister()
    }

    @Synchronized
    override fun onLowMemory() {
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        val owner = ownerRef.get()
        if (owner != null) {
            (owner.c.value as I3.b_2?)?.b(level)
        } else {
            unregister()
        }
    }
}
