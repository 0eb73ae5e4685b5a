/*
 * Checks the result screen by starting MainActivity with two preferences already set and waiting
 * for the welcome screen. The test then navigates the activity's own navController to the result
 * destination with a REJECTED type. It expects the screen's text and then, after a second of
 * looper time, a finishing activity. The context and the controller are field initializers run in
 * declaration order, so the preferences are committed before setup.
 */
package com.dranenix.authenticator.ui.result

import android.content.Context
import androidx.core.os.bundleOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.fragment.NavHostFragment
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host

/** The result screen through MainActivity and its navigation graph. */
@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Setting the preferences inside also places them before the controller field below is
     * initialized.
     */
    private val context: Context = Host.prepare().also {
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
    }
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()

    @After
    fun finish() {
        // Idling after destroy lets teardown work posted to the main looper run before
        // Host.finish.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    @Test
    fun showsItsResultThenLeavesAfterASecond() {
        val activity = controller.get()
        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The start routing reads the database off the main thread; the result opens over its screen.
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (navController.currentDestination?.id == R.id.welcomeFragment) return@repeat
            Thread.sleep(20)
        }
        // The arguments are resultCode 0 and the type the screen renders as a rejected login.
        navController.navigate(R.id.resultFragment, bundleOf("resultCode" to 0, "type" to ResultType.REJECTED))
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.resultFragment, navController.currentDestination?.id)
        compose.onNodeWithText("Login rejected").assertExists()

        // Advances the looper clock by 1100 ms, just past the one second the test name gives.
        ShadowLooper.idleMainLooper(1_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Nothing below it is "list" in this graph, so leaving ends the activity.
        assertTrue(activity.isFinishing)
    }
}
