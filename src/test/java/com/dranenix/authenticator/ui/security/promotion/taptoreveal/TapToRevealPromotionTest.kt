/*
 * Drives the tap-to-reveal promotion inside MainActivity under Robolectric. Each test marks the
 * onboarding flags seen so the start settles on Welcome, then navigates to the promotion on top of
 * it. The tests either press one of its two actions or watch its demo code. Host.prepare runs
 * while the test class is constructed and Host.finish runs after each test, so the preferences
 * taken at construction belong to the application prepared for that test.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import start.Host
import start.awaitDestination
import start.navController

/**
 * The tap-to-reveal promotion, opened from MainActivity by its destination (nothing in the code
 * navigates there yet). Its action turns on the setting that Home, the codes section and the
 * security checkup read ("tapToRevealEnabled"); either action leaves the promotion.
 */
@RunWith(RobolectricTestRunner::class)
class TapToRevealPromotionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    /**
     * Taken from the application's component after Host.prepare has run in the initializer above;
     * the tests read the setting through this object and not through the raw SharedPreferences
     * file.
     */
    private val preferences = ((context as NpApplication).generatedComponent() as AppComponent).appPreferences.get()

    @After
    fun finish() = Host.finish()

    /** A start without accounts (Welcome), then the promotion on top of it. */
    private fun openPromotion(): MainActivity {
        // Seeing the tutorial, the watch promotion and Welcome all marked seen makes the start
        // settle on Welcome. commit writes them synchronously, before the activity starts and
        // reads them.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true)
            .putBoolean("welcomeScreenSeen", true).commit()
        val main = Host.startMainActivity()
        main.awaitDestination(R.id.welcomeFragment)
        // The promotion is pushed onto Welcome, so Welcome is the destination either action
        // returns to.
        main.navController.navigate(R.id.tapToRevealPromotionFragment)
        main.awaitDestination(R.id.tapToRevealPromotionFragment)
        // This checks that the promotion's content is composed, not only that its destination is
        // current.
        compose.onNodeWithText("Keep your codes hidden until you tap them, so no one nearby can read them.").assertExists()
        return main
    }

    @Test
    fun enablingTurnsOnTapToRevealAndGoesBack() {
        val main = openPromotion()

        // The click goes through the node's semantics action, so no touch injection or hit testing
        // is involved.
        compose.onNodeWithTag("tap_to_reveal_promotion_positive_action").performSemanticsAction(SemanticsActions.OnClick)

        main.awaitDestination(R.id.welcomeFragment)
        assertEquals(true, preferences.getBooleanOrFalse("tapToRevealEnabled"))
    }

    @Test
    fun theDemoHidesTheCodeForASecondThenShowsItForThree() {
        openPromotion()
        // The looper is advanced by hand. After 900 ms the code is still masked; 100 ms more (1000
        // ms in all) should reveal it, and waitUntil polls for up to 2000 ms until it shows.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS)
        compose.onNodeWithText("••• •••").assertExists()

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        compose.waitUntil(2000) { compose.onAllNodesWithText("123 456").fetchSemanticsNodes().isNotEmpty() }
        // After the reveal, 2900 ms keeps it shown. The next 100 ms completes 3000 ms and must
        // mask the code again.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        compose.onNodeWithText("123 456").assertExists()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        compose.onNodeWithText("••• •••").assertExists()
    }

    @Test
    fun notNowGoesBackLeavingItOff() {
        val main = openPromotion()

        compose.onNodeWithTag("tap_to_reveal_promotion_negative_action").performSemanticsAction(SemanticsActions.OnClick)

        main.awaitDestination(R.id.welcomeFragment)
        // The negative action leaves the setting false, not merely unread.
        assertEquals(false, preferences.getBooleanOrFalse("tapToRevealEnabled"))
    }
}
