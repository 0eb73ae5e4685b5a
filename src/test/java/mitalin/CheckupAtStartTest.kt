/*
 * Starts MainActivity under Robolectric on the app's own component and reads the checkup runner
 * from that component. It polls the runner's state until findings appear, then picks the
 * pattern-lock finding. The second test writes the auth method and PIN into the default shared
 * preferences before the activity is set up. That order matters, because setup is what triggers
 * the checkup.
 */
package mitalin

import android.content.Context
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host

/**
 * The security checkup runs when MainActivity's view model is made; its finding on the app lock
 * follows whether a PIN is set.
 */
@RunWith(RobolectricTestRunner::class)
class CheckupAtStartTest {
    /**
     * Field initialisers run top to bottom, so prepare() runs before the fields below use the
     * context it returns.
     */
    private val context: Context = Host.prepare()
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * Taken from the app's component; the test reads this runner's state flow directly.
     */
    private val runner = ((context as NpApplication).generatedComponent() as AppComponent).mitaLinRunnerProvider.get()

    private val activity = Robolectric.buildActivity(MainActivity::class.java)

    // The activity ends first, so no screen's work reaches the analytics client after it ends.
    @After
    fun finish() {
        activity.close()
        Host.finish()
    }

    private fun patternLockFindingAfterStart(): MitaLinItem? {
        activity.setup()
        // Up to 250 rounds of 20 ms, about 5 s. A null return means no findings came in time,
        // which then fails the assertEquals.
        repeat(250) {
            ShadowLooper.idleMainLooper()
            // single throws if the findings hold no pattern-lock item or more than one.
            if (runner.state.value.items.isNotEmpty()) return runner.state.value.items.single { it.action == MitaLinAction.EnablePatternLock }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun withoutAPinTheLockIsToDo() {
        assertEquals(MitaLinItem(MitaLinAction.EnablePatternLock, isCompleted = false), patternLockFindingAfterStart())
        assertEquals(false, runner.state.value.isAllCompleted)
    }

    @Test
    fun withAPinTheLockIsDone() {
        // commit() writes synchronously, so both values are stored before the activity is set up.
        preferences.edit().putString("authMethods", "Pattern").putString("lock_pin_code", "123456").commit()

        assertEquals(MitaLinItem(MitaLinAction.EnablePatternLock, isCompleted = true), patternLockFindingAfterStart())
    }
}
