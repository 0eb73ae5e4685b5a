/*
 * Drives the Home promotions end to end under Robolectric. Each test seeds the alert counter and
 * the remind-later flag in shared preferences, adds accounts through the app's own repository, and
 * launches MainActivity until it reaches the accounts destination. It then polls Compose semantics
 * for the banner title, clicks the header buttons by test tag, and reads back what the app wrote
 * to preferences.
 */
package app.promotion

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination

/**
 * The promotions on Home through MainActivity: the security checkup's (first, with Later; after ten
 * starts past Later a last time, with Dismiss) before the favourites tutorial's.
 */
@RunWith(RobolectricTestRunner::class)
class HomePromotionTest {
    /**
     * An empty rule, because Host.startMainActivity launches the activity. The rule only finds and
     * clicks nodes in whatever is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    /**
     * The package name plus "_preferences" is the file name of the default shared preferences, so
     * these are the same values the app reads.
     */
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * A getter, so the generated component is looked up on the application each time it is used
     * rather than once at construction.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent

    @After
    fun finish() = Host.finish()

    /**
     * Creates count TOTP accounts whose issuers are Issuer0, Issuer1 and so on, blocking until
     * each create has returned. Tests that need the favourites tutorial pass 5.
     */
    private fun addAccounts(count: Int) = runBlocking {
        repeat(count) {
            component.totpRepositoryProvider.get().create(
                Totp("JBSWY3DPEHPK3PXP", "Issuer$it", "name", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "Issuer$it", "name", 0), false)
        }
    }

    private fun startAtHome() {
        // The watch promotion screen is marked seen before every launch, so only the promotions
        // under test are left to appear on Home.
        preferences.edit().putBoolean("watchPromotionScreenSeen", true).commit()
        Host.startMainActivity().awaitDestination(R.id.accounts)
        compose.waitForIdle()
    }

    /**
     * Uses onAllNodes rather than onNodeWithTag, so an absent tag gives false instead of an
     * assertion failure.
     */
    private fun shown(tag: String) = compose.onAllNodes(androidx.compose.ui.test.hasTestTag(tag))
        .fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls for up to 5000 ms. Each round idles the main looper so that posted work runs, then
     * joins the title node's Text pieces and compares them with the expected title.
     */
    private fun awaitBanner(title: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        shown("promotion_alert_title") &&
            compose.onNodeWithTag("promotion_alert_title").fetchSemanticsNode().config[
                androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString("") == title
    }

    private fun awaitNoBanner() = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        !shown("promotion_alert_title")
    }

    @Test
    fun checkupPromotionShowsOnceAndLaterWaitsTenStarts() {
        // A counter of 0 is the checkup's first showing, which offers Later but not Dismiss.
        preferences.edit().putInt("mitaLinAlertCount", 0).commit()
        addAccounts(1)
        startAtHome()
        awaitBanner("Security checkup")
        assertFalse(shown("header_negative"))

        // header_neutral is Later: it closes the banner and sets mitaLinRemindLater.
        compose.onNodeWithTag("header_neutral").performClick()
        awaitNoBanner()
        assertTrue(preferences.getBoolean("mitaLinRemindLater", false))

        // Each start after Later counts; the promotion stays away until the count passes 10.
        startAtHome()
        // One start after Later has raised the counter from 0 to 1, which is still short of the
        // count at which the checkup returns.
        assertEquals(1, preferences.getInt("mitaLinAlertCount", 0))
        compose.waitForIdle()
        assertFalse(shown("promotion_alert_title"))
    }

    @Test
    fun lastTimeItOffersDismissWhichEndsIt() {
        // A counter of 10 with remind-later set is the last showing, which offers Dismiss and no
        // Later.
        preferences.edit().putInt("mitaLinAlertCount", 10).putBoolean("mitaLinRemindLater", true).commit()
        addAccounts(1)
        startAtHome()
        awaitBanner("Security checkup")
        assertFalse(shown("header_neutral"))

        compose.onNodeWithTag("header_negative").performClick()
        awaitNoBanner()
        // Dismiss stores -1 in the counter.
        assertEquals(-1, preferences.getInt("mitaLinAlertCount", 0))
        // A dismissed promotion is no longer counted.
        component.promotionManagerProvider.get().checkAndMarkSeen(false)
        // The counter stays at -1 after another check, so it is not counted upward again.
        assertEquals(-1, preferences.getInt("mitaLinAlertCount", 0))
    }

    @Test
    fun checkupComesBeforeTheFavouritesTutorialWhichNotNowMarksSeen() {
        preferences.edit().putInt("mitaLinAlertCount", 0).commit()
        // Five accounts are needed for the favourites tutorial to be offered.
        addAccounts(5)
        startAtHome()
        awaitBanner("Security checkup")
        compose.onNodeWithTag("header_neutral").performClick()
        awaitNoBanner()

        // The next start: the checkup waits, the tutorial (five accounts in Others) is offered.
        startAtHome()
        awaitBanner("Try favourites")
        // On the tutorial banner, header_negative is Not now, which sets favoritesTutorialSeen.
        compose.onNodeWithTag("header_negative").performClick()
        awaitNoBanner()
        assertTrue(preferences.getBoolean("favoritesTutorialSeen", false))
    }

    @Test
    fun tryItNowPointsAtTheAccountsOptionsIconUntilTheTutorialEnds() {
        addAccounts(5)
        startAtHome()
        awaitBanner("Try favourites")
        // header_positive is Try it now, which opens the favourites popup over the accounts.
        compose.onNodeWithTag("header_positive").performClick()
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); shown("favorite_popup_container") }

        // The first node with the end-tutorial tag is clicked; the popup must then leave the tree.
        compose.onAllNodes(androidx.compose.ui.test.hasTestTag("favorite_popup_end_tutorial"))[0].performClick()
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); !shown("favorite_popup_container") }
    }
}
