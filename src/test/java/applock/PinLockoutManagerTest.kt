/*
 * Checks the PIN lockout schedule while the main looper's clock is moved forward by hand, with the
 * lockout manager using a preference-backed time provider. Four wrong tries leave one attempt and
 * no lockout. Each further failure then locks for 30 s, 60 s and 180 s in turn, and each lockout
 * ends exactly when its time has passed.
 */
package applock

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.NpPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import totp.PreferenceTimeProvider
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PinLockoutManagerTest {
    private val prefs = NpPreferences(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("lockout", 0)
    )
    private val lockout = PinLockoutManager(prefs, PreferenceTimeProvider(prefs))

    /**
     * Records the given number of wrong attempts, one by default.
     */
    private fun fail(times: Int = 1) = repeat(times) { lockout.recordFailedAttempt() }

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun fourWrongTriesPassThenLockoutsLast30s1min3min() {
        fail(4)
        assertFalse(lockout.isLockedOut)
        assertEquals(1, lockout.remainingAttempts)

        fail()
        assertEquals(30_000L, lockout.lockoutRemainingMillis)
        // After 29 s one second is still left; after the 30th second, the lockout is over.
        pass(29)
        assertTrue(lockout.isLockedOut)
        pass(1)
        assertFalse(lockout.isLockedOut)

        fail()
        // The second lockout doubles to 60 s, and the third triples that to 180 s.
        assertEquals(60_000L, lockout.lockoutRemainingMillis)
        pass(60)
        assertFalse(lockout.isLockedOut)

        fail()
        assertEquals(180_000L, lockout.lockoutRemainingMillis)
        pass(180)
        assertFalse(lockout.isLockedOut)
    }
}
