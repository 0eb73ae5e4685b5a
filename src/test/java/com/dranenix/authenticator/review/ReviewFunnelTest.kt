/*
 * Drives the review screens inside MainActivity with the real navigation graph, the Compose test
 * rule and shared preferences. openReview seeds one account so the app settles on the accounts
 * screen, then navigates to the review. Clicks wait for their tagged node, idling the main looper,
 * because screens compose later. The review_count preference records the outcome: -1 once the
 * store is opened or the prompt is declined for good, and 0 otherwise. Each test's activity is
 * torn down and the looper drained before Host.finish.
 */
package com.dranenix.authenticator.review

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.NavOptions
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController

/**
 * The review funnel through MainActivity: a happy user is sent to the store's review, an unhappy
 * one to the suggestion e-mail; the review notification's store page and its buttons.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewFunnelTest {
    /**
     * The empty rule starts no activity itself; Robolectric starts MainActivity, and the rule
     * still finds its Compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * Kept so finish can pause, stop and destroy whichever activity a test started; it stays null
     * if none was.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun finish() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    /** Opens the review from Home, or with nothing below it when [homeBelow] is false. */
    private fun openReview(homeBelow: Boolean = true): MainActivity {
        // Marking the promotion seen keeps start-up from showing it before the accounts screen.
        preferences.edit().putBoolean("watchPromotionScreenSeen", true).commit()
        runBlocking {
            ((context as NpApplication).generatedComponent() as AppComponent).totpRepositoryProvider.get()
                .create(Totp("JBSWY3DPEHPK3PXP", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "ann", 0), false)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        activity.awaitDestination(R.id.accounts)
        // When homeBelow is false, popping up to the graph root inclusively clears the back stack,
        // so the review is the only entry.
        activity.navController.navigate(R.id.reviewFragment, null, if (homeBelow) null else NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build())
        activity.awaitDestination(R.id.reviewFragment)
        return activity
    }

    private fun click(tag: String) {
        // Waits up to 5 s for the tag to appear, idling the main looper on each poll, then clicks
        // the single matching node.
        compose.waitUntil(5000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithTag(tag).performClick()
    }

    /** Each exit lands on Home ("accounts"), the one screen left. */
    private fun awaitHome(activity: MainActivity) {
        activity.awaitDestination(R.id.accounts)
        // Only the graph root and accounts may remain, so no review page is left behind, and the
        // activity must not be finishing.
        assertEquals(listOf(R.id.nav_graph, R.id.accounts), activity.navController.currentBackStack.value.map { it.destination.id })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aHappyUserIsSentToTheStoreAndNotAskedAgain() {
        val activity = openReview()
        click("positive_action")
        activity.awaitDestination(R.id.sendReviewFragment)

        click("positive_action")
        awaitHome(activity)
        // Leaving through the send-review page starts a view intent for the store page of this
        // package.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + context.packageName, store.dataString)
        // -1 is the value that stops further review prompts.
        assertEquals(-1, preferences.getInt("review_count", 0))
    }

    @Test
    fun anUnhappyUserIsSentToTheSuggestionEmail() {
        val activity = openReview()
        click("negative_action")
        activity.awaitDestination(R.id.sendSuggestionFragment)

        click("positive_action")
        awaitHome(activity)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on newer platforms but still
        // reads the wrapped e-mail intent.
        @Suppress("DEPRECATION")
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(listOf("support@authenticator.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The suggestion path leaves review_count at 0.
        assertEquals(0, preferences.getInt("review_count", 0))
    }

    @Test
    fun backFromTheReviewWithoutHomeBelowItOpensHome() {
        val activity = openReview(homeBelow = false)
        // With nothing below, back must navigate to Home instead of finishing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitHome(activity)
    }

    @Test
    fun theReviewNotificationOpensTheStoreOrIsDeclinedForGood() {
        Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }
        val receiver = ReviewBroadcastReceiver()
        // Not now leaves the count at 0, and never sets -1.
        receiver.onReceive(context, Intent("notNowClicked"))
        assertEquals(0, preferences.getInt("review_count", 0))
        receiver.onReceive(context, Intent("neverClicked"))
        assertEquals(-1, preferences.getInt("review_count", 0))

        // With a count of 3, the store activity must reset it to -1, start the store view through
        // the application context and finish at once.
        preferences.edit().putInt("review_count", 3).commit()
        val store = Robolectric.buildActivity(PlayStoreReviewActivity::class.java).setup().get()
        assertTrue(store.isFinishing)
        assertEquals(Intent.ACTION_VIEW, shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity.action)
        assertEquals(-1, preferences.getInt("review_count", 0))
    }
}
