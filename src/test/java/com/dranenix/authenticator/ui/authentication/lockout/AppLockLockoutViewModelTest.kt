/*
 * Checks the lockout countdown the lockout screen's view model exposes. Five failures are recorded
 * in a PinLockoutManager kept in its own preferences file, which starts a 30 s lockout. The view
 * model's state is collected on the main dispatcher, and Robolectric's main-looper clock is
 * advanced so the remaining-time text can be read at 00:30, 00:29 and 00:00. The expiry event must
 * be absent while time is left and present once the lockout has run out.
 */
package com.dranenix.authenticator.ui.authentication.lockout

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.prefs.NpPreferences
import applock.PinLockoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timer.LockoutTimerFlow
import totp.PreferenceTimeProvider
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppLockLockoutViewModelTest {
    /**
     * The "lockout" file keeps this manager's counts apart from the app's own preferences.
     */
    private val prefs = NpPreferences(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("lockout", 0)
    )
    private val lockout = PinLockoutManager(prefs, PreferenceTimeProvider(prefs))

    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun countsTheLockoutDownAndSignalsItsEnd() {
        repeat(5) { lockout.recordFailedAttempt() }
        val viewModel = AppLockLockoutViewModel(LockoutTimerFlow(lockout))
        val scope = CoroutineScope(Dispatchers.Main)
        // A running collector on the main dispatcher keeps the state updating while the looper
        // runs.
        scope.launch { viewModel.lockoutState.collect {} }
        // onStart is what starts the countdown; it is called directly with the process lifecycle
        // owner.
        viewModel.onStart(ProcessLifecycleOwner.get())
        // Zero seconds runs the already-queued tasks without moving the clock.
        pass(0)
        assertEquals("00:30", viewModel.lockoutState.value.remainingSecondsText)
        pass(1)
        assertEquals("00:29", viewModel.lockoutState.value.remainingSecondsText)
        // tryReceive on an empty channel fails, so getOrNull gives null: no expiry yet with 29 s
        // left.
        assertNull(viewModel.expiredEvents.tryReceive().getOrNull())

        // 1 s plus 29 s makes the full 30 s lockout.
        pass(29)
        assertEquals("00:00", viewModel.lockoutState.value.remainingSecondsText)
        assertEquals(LockoutState.LockoutExpired, viewModel.expiredEvents.tryReceive().getOrNull())
        scope.cancel()
    }
}
