/*
 * Opens the don't-allow-screenshots promotion over the welcome screen and checks what each of its
 * buttons leaves behind. The checks cover the window's FLAG_SECURE bit, the screenshotsAllowed
 * preference and the security checkup runner. openPromotion writes the preferences before starting
 * MainActivity through Host, so each start allows screenshots. The positive action should set the
 * flag, store false and let the runner mark EnableScreenshots completed; the negative and close
 * actions should change neither.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots

import android.content.Context
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import mitalin.MitaLinAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController

/**
 * The don't-allow-screenshots promotion as MainActivity shows it. Nothing in the code navigates
 * there, so the test navigates MainActivity's navController to its destination.
 */
@RunWith(RobolectricTestRunner::class)
class DontAllowScreenshotsPromotionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    /**
     * packageName plus "_preferences" is Android's default shared preferences name, which the app
     * reads.
     */
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @After
    fun finish() = Host.finish()

    /** A start without accounts that allows screenshots, then the promotion over the welcome screen. */
    private fun openPromotion(): MainActivity {
        // Reset on every call, so each pass of the second test starts from screenshots allowed.
        preferences.edit().putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true)
            .putBoolean("welcomeScreenSeen", true).putBoolean("screenshotsAllowed", true).commit()
        val activity = Host.startMainActivity()
        activity.awaitDestination(R.id.welcomeFragment)
        activity.navController.navigate(R.id.dontAllowScreenshotsPromotionFragment)
        activity.awaitDestination(R.id.dontAllowScreenshotsPromotionFragment)
        compose.onNodeWithText("Block screenshots").assertExists()
        return activity
    }

    private fun click(tag: String) =
        compose.onNodeWithTag(tag, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Infix and binds tighter than !=, so the flags are masked first and the result is compared
     * with 0.
     */
    private fun MainActivity.isSecure() = window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    @Test
    fun disablingSecuresTheWindowStoresItForTheCheckupAndLeaves() {
        val activity = openPromotion()
        assertEquals(false, activity.isSecure())

        click("dont_allow_screenshots_promotion_positive_action")
        activity.awaitDestination(R.id.welcomeFragment)
        assertEquals(true, activity.isSecure())
        // The default is true, so false can only come from a stored false.
        assertEquals(false, preferences.getBoolean("screenshotsAllowed", true))
        val runner = ((context as NpApplication).generatedComponent() as AppComponent).mitaLinRunnerProvider.get()
        // The runner's state updates asynchronously, so it is polled with the looper idled each
        // time.
        compose.waitUntil(5000) {
            ShadowLooper.idleMainLooper()
            runner.state.value.items.any { it.action == MitaLinAction.EnableScreenshots && it.isCompleted }
        }
    }

    @Test
    fun laterAndBackLeaveWithoutChangingTheSetting() {
        for (tag in listOf("dont_allow_screenshots_promotion_negative_action", "close_action")) {
            val activity = openPromotion()
            click(tag)
            activity.awaitDestination(R.id.welcomeFragment)
            assertEquals(false, activity.isSecure())
            // The default is false here, so true shows the stored value stayed.
            assertEquals(true, preferences.getBoolean("screenshotsAllowed", false))
        }
    }
}
