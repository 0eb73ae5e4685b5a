/*
 * Tests the home screen through a running MainActivity. Accounts are stored through the TOTP
 * repository: two with folderId 0, which the screen shows as "Others", and one with folderId 1,
 * shown as "Favorites". The shown codes are checked against rfc6238, which recomputes each code
 * from the shared secret and the component's corrected wall clock. Because the screen redraws once
 * a second, some checks also accept the value of the second before. The screen's rows are found by
 * test tags and read from the unmerged semantics tree, since each row merges its parts into one
 * click target.
 */
package com.dranenix.authenticator.ui.home

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController

/**
 * The home screen through MainActivity: accounts added through the repository, two in "Others"
 * and one favourite, routed to home by the start.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * A getter, so the component is read from the current application on each use.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent

    // "Hello!\xde\xad\xbe\xef", the Base32 secret JBSWY3DPEHPK3PXP.
    private val secret = byteArrayOf(0x48, 0x65, 0x6c, 0x6c, 0x6f, 0x21, 0xde.toByte(), 0xad.toByte(), 0xbe.toByte(), 0xef.toByte())

    @After
    fun finish() = Host.finish()

    /**
     * Every account shares the same Base32 secret, so one rfc6238 result fits them all; folderId 0
     * puts an account under Others.
     */
    private fun account(issuer: String, name: String, folderId: Int) =
        Totp("JBSWY3DPEHPK3PXP", issuer, name, 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, issuer, name, folderId)

    private fun addAccounts() = runBlocking {
        val repository = component.totpRepositoryProvider.get()
        repository.create(account("GitHub", "ann", 0), false)
        repository.create(account("Dropbox", "bob", 0), false)
        repository.create(account("Mail", "cat", 1), false)
    }

    /** RFC 6238 with HMAC-SHA1, 6 digits and a 30 s step. */
    private fun rfc6238(timeMillis: Long): String {
        // The counter is whole 30 s steps since the epoch, as 8 big-endian bytes; for example,
        // 59_000 ms gives step 1.
        val counter = java.nio.ByteBuffer.allocate(8).putLong(timeMillis / 1000 / 30).array()
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret, "HmacSHA1")) }.doFinal(counter)
        // The low 4 bits of the last byte pick an offset of 0 to 15. offset + 3 then stays within
        // the 20-byte SHA-1 result.
        val offset = mac[19].toInt() and 0xf
        // Masking the first byte with 0x7f drops the sign bit, so the 31-bit value is never
        // negative.
        val binary = ((mac[offset].toInt() and 0x7f) shl 24) or ((mac[offset + 1].toInt() and 0xff) shl 16) or
            ((mac[offset + 2].toInt() and 0xff) shl 8) or (mac[offset + 3].toInt() and 0xff)
        // Keeps the last six digits and pads with zeros: 1234 becomes "001234".
        return (binary % 1_000_000).toString().padStart(6, '0')
    }

    /** A six-digit code as Home shows it with the default grouping: two halves. */
    private fun grouped(code: String) = code.chunked(3).joinToString(" ")

    private fun startAtHome(factory: FragmentFactory? = null): ActivityController<MainActivity> {
        preferences.edit().putBoolean("watchPromotionScreenSeen", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        factory?.let { controller.get().supportFragmentManager.fragmentFactory = it }
        controller.setup()
        // Returns only after the start has routed to the accounts destination and the list has
        // settled.
        controller.get().await(R.id.accounts)
        return controller
    }

    /** Runs the main looper until [id] is the current destination and the list has settled. */
    private fun MainActivity.await(id: Int) {
        awaitDestination(id)
        compose.waitForIdle()
    }

    /**
     * Polls for up to 5000 ms, idling the main looper each time so the list can compose.
     */
    private fun awaitNode(tag: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodesWithTagExists(tag)
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTagExists(tag: String) =
        onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()

    /** The text a row's part shows (parts sit inside the row's merged click target). */
    private fun shown(tag: String) = compose.onNodeWithTag(tag, useUnmergedTree = true).fetchSemanticsNode()
        .config[SemanticsProperties.Text].joinToString("")

    @Test
    fun listsAccountsUnderTheirFoldersWithTheirCodesAndCountdown() {
        addAccounts()
        startAtHome()
        awaitNode("totp_github_ann_account")

        compose.onNodeWithText("Favorites (1)").assertExists()
        compose.onNodeWithText("Others (2)").assertExists()
        // The component's wall clock includes its time correction, so it matches the time the
        // screen uses.
        val now = component.serverTimeProvider.get().wallClockMillis()
        // The codes and the countdown are redrawn once a second, so they may still show the second before
        // (just after a 30-second step, the code before it).
        val codes = setOf(grouped(rfc6238(now)), grouped(rfc6238(now - 1000)))
        assertTrue(shown("totp_github_ann_account_totp_passcode_text") in codes)
        assertTrue(shown("totp_mail_cat_account_totp_passcode_text") in codes)
        // At 5 s left the text may be "5" or, one second earlier, "6". At a step's start, 30 s
        // left, the earlier second shows 30 % 30 + 1 = 1.
        val secondsLeft = 30 - (now / 1000) % 30
        assertTrue(shown("totp_github_ann_account_countdown_timer_text") in setOf("$secondsLeft", "${secondsLeft % 30 + 1}"))
    }

    @Test
    fun tappingAnAccountCopiesItsCode() {
        // With the next code on, a tap in a period's last seconds copies the next code.
        preferences.edit().putBoolean("showNextCodeEnabled", false).commit()
        addAccounts()
        startAtHome()
        awaitNode("totp_dropbox_bob_account")

        compose.onNodeWithTag("totp_dropbox_bob_account").performClick()
        compose.waitUntil(5000) {
            ShadowLooper.idleMainLooper()
            context.getSystemService(ClipboardManager::class.java)!!.primaryClip != null
        }
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        // The clipboard holds the plain six digits, without the grouping space.
        assertEquals(rfc6238(component.serverTimeProvider.get().wallClockMillis()), clip.getItemAt(0).text.toString())
    }

    @Test
    fun searchByIssuerFiltersTheList() {
        addAccounts()
        startAtHome()
        awaitNode("totp_github_ann_account")

        compose.onNodeWithTag("home_search").performClick()
        compose.onNodeWithTag("search_input_field").performTextInput("git")
        // The filter has applied once the non-matching row is gone.
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); !compose.onAllNodesWithTagExists("totp_dropbox_bob_account") }

        compose.onNodeWithTag("totp_github_ann_account").assertExists()
        compose.onNodeWithTag("totp_mail_cat_account").assertDoesNotExist()
    }

    @Test
    fun withTapToRevealCodesStayHiddenUntilTapped() {
        preferences.edit().putBoolean("tapToRevealEnabled", true).commit()
        addAccounts()
        startAtHome()
        awaitNode("totp_github_ann_account")
        // With tap to reveal on, the code shows as the masked "••• •••".
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); shown("totp_github_ann_account_totp_passcode_text") == "••• •••" }

        compose.onNodeWithTag("totp_github_ann_account").performClick()
        val code = grouped(rfc6238(component.serverTimeProvider.get().wallClockMillis()))
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); shown("totp_github_ann_account_totp_passcode_text") == code }
        // Only the tapped account is revealed.
        assertEquals("••• •••", shown("totp_dropbox_bob_account_totp_passcode_text"))
    }

    @Test
    fun aListThatComesOutEmptyGivesWayToTheWelcomeScreen() {
        addAccounts()
        val activity = startAtHome().get()
        awaitNode("totp_github_ann_account")
        runBlocking {
            val repository = component.totpRepositoryProvider.get()
            // Deleted under the open screen; the list changes only when it loads again.
            repository.loadAll().forEach { repository.delete(it.localId) }
        }

        // Closing a folder loads the list again.
        compose.onNodeWithText("Others (2)").performClick()
        activity.await(R.id.welcomeFragment)
        // The welcome screen's view is tracked before the test ends and the analytics client with it.
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); preferences.getBoolean("welcomeScreenSeen", false) }
    }

    @Test
    fun closingAFolderHidesItsAccountsAndSurvivesARestart() {
        addAccounts()
        val first = startAtHome()
        awaitNode("totp_github_ann_account")

        compose.onNodeWithText("Others (2)").performClick()
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); !compose.onAllNodesWithTagExists("totp_github_ann_account") }
        compose.onNodeWithTag("totp_mail_cat_account").assertExists()
        // The first activity is destroyed, so the folder still being closed in the next start must
        // come from stored state.
        first.pause().stop().destroy()

        startAtHome()
        awaitNode("totp_mail_cat_account")
        compose.onNodeWithText("Others (2)").assertExists()
        compose.onNodeWithTag("totp_github_ann_account").assertDoesNotExist()
    }

    @Test
    fun theAddButtonOpensAddAccount() {
        addAccounts()
        // The add-account screen is issue 5's; a plain fragment stands at its destination.
        val addAccount = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".AddAccountFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        val activity = startAtHome(addAccount).get()
        awaitNode("add")

        compose.onNodeWithTag("add").performClick()
        activity.await(R.id.addAccountFragment)
    }

    @Test
    fun nearTheEndOfAPeriodTheNextCodeTakesTheAccountNamesPlace() {
        // The clock's correction puts it 25.5 s into a period, within its last five seconds while
        // the start runs.
        val base = System.currentTimeMillis() % 30_000
        preferences.edit()
            .putBoolean("showNextCodeEnabled", true)
            .putLong("timeCorrectionMillis", (25_500 - base + 30_000) % 30_000)
            .commit()
        // The start already read the correction (its log lines carry the time): read it again.
        component.serverTimeProvider.get().cachedCorrection = null
        addAccounts()
        startAtHome()
        awaitNode("totp_github_ann_account")

        val now = component.serverTimeProvider.get().wallClockMillis()
        // Checks that the code is still inside its last five seconds when it is read.
        assertTrue(now / 1000 % 30 >= 25)
        assertEquals(grouped(rfc6238(now)), shown("totp_github_ann_account_totp_passcode_text"))
        // From at least 25 s into a step, adding 29 s lands at 54 s to under 59 s, which is always
        // inside the next step.
        assertEquals("Next: " + grouped(rfc6238(now + 29_000)), shown("totp_github_ann_account_next_passcode_text"))
        // While the next code shows, the account name "ann" is not on screen, even in the unmerged
        // tree.
        compose.onNodeWithText("ann", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun withAllAccountsInOthersTheListHasNoFolderHeadersAndSearchMatchesAccountNames() {
        runBlocking {
            val repository = component.totpRepositoryProvider.get()
            repository.create(account("GitHub", "ann", 0), false)
            repository.create(account("Dropbox", "bob", 0), false)
        }
        startAtHome()
        awaitNode("totp_github_ann_account")
        // With every account in folderId 0, no "Others (2)" header is shown.
        compose.onNodeWithText("Others (2)").assertDoesNotExist()

        compose.onNodeWithTag("home_search").performClick()
        // Typed in upper case, so the match ignores case and also covers account names, not only
        // issuers.
        compose.onNodeWithTag("search_input_field").performTextInput("BOB")
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); !compose.onAllNodesWithTagExists("totp_github_ann_account") }
        compose.onNodeWithTag("totp_dropbox_bob_account").assertExists()
    }
}
