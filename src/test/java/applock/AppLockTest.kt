/*
 * Checks when AppLock starts locked and how the process observer locks it again. Built from
 * preferences with no auth method, AppLock starts unlocked; with authMethods set, it starts
 * locked. The test calls the observer's onStop and onStart by hand while moving the main looper's
 * clock forward, and shows that 15 s in the background locks the app.
 */
package applock

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.NpPreferences
import com.dranenix.authenticator.NpAppProcessObserver
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppLockTest {
    private val prefs = NpPreferences(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("applock", 0)
    )

    /**
     * Moves the paused main looper's clock forward and runs every task that falls due within the
     * given seconds.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun startsLockedOnlyWithAnAuthMethodAndLocksAfter15sInBackground() {
        assertEquals(AppLock.State.UNLOCKED, AppLock(prefs).lockState.value)
        prefs.putString("authMethods", "Pattern")
        val appLock = AppLock(prefs)
        assertEquals(AppLock.State.LOCKED, appLock.lockState.value)

        appLock.lockState.value = AppLock.State.UNLOCKED
        val observer = NpAppProcessObserver(appLock, Dispatchers.Main)
        val owner = ProcessLifecycleOwner.get()
        observer.onStop(owner)
        // 14 s is just under the limit. 5 s after onStart, 19 s from the stop, the lock is still
        // open, so onStart ended the pending lock.
        pass(14)
        observer.onStart(owner)
        pass(5)
        assertEquals(AppLock.State.UNLOCKED, appLock.lockState.value)

        observer.onStop(owner)
        pass(15)
        assertEquals(AppLock.State.LOCKED, appLock.lockState.value)
    }
}
