/*
 * Counts activity starts and stops to tell whether the app is in the foreground, and sets each
 * created activity's window secure flag from the screenshot preference. Construction registers the
 * tracker with the application, so it sees only activities created after that.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import app.prefs.NpPreferences
import app.util.setSecureFlag
import java.util.concurrent.atomic.AtomicLong

/**
 * Observes whether the app is in the foreground and applies the screenshot preference to the
 * window of every created activity.
 */
class ActivityTracker(
    activity: Application,
    private val preferences: NpPreferences,
) : ActivityLifecycleCallbacks {

    private val startedCount = AtomicLong(0)
    private val stoppedCount = AtomicLong(0)

    init {
        activity.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The app counts as foreground while starts exceed stops; two starts and one stop give 2 > 1.
     */
    val isForeground: Boolean
        get() = startedCount.get() > stoppedCount.get()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val window = activity.window
        // Secure is the inverse of the preference: when screenshots are disallowed, the window is
        // marked secure.
        setSecureFlag(window, secure = !preferences.isScreenshotsAllowed())
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount.set(startedCount.incrementAndGet())
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        stoppedCount.set(stoppedCount.incrementAndGet())
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
