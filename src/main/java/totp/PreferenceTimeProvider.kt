/*
 * Supplies corrected wall-clock time, which is the system clock plus a millisecond correction from
 * preferences; elapsed realtime comes uncorrected from the boot-relative clock.
 */
package totp

import android.os.SystemClock
import app.prefs.NpPreferences

class PreferenceTimeProvider(
    internal val preferences: NpPreferences,
) : TimeProvider {
    internal val lock = Any()
    internal var cachedCorrection: Long? = null

    override fun wallClockMillis(): Long =
        System.currentTimeMillis() + getTimeCorrection()

    override fun elapsedRealtime(): Long =
        SystemClock.elapsedRealtime()

    fun getTimeCorrection(): Long =
        synchronized(lock) {
            // The value is read once and cached under the lock, so later preference writes go
            // unseen by this instance; a missing key gives 0.
            if (cachedCorrection == null) {
                cachedCorrection = preferences.rawPreferences.getLong(
                    "timeCorrectionMillis",
                    0L
                )
            }
            cachedCorrection!!
        }
}
