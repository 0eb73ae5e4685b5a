/*
 * Drives MainActivity under Robolectric to check the manual-entry screen in both of its modes.
 * Navigating with localTotpId -1 opens a blank form for a new account, and navigating with a
 * stored account's localId opens that account for editing. Every test goes through startAtHome,
 * which seeds one account, marks the watch promotion as seen and waits for Home, and then
 * navigates straight to the screen. The awaitTag and awaitText helpers idle the main looper on
 * each poll, so posted navigation and database work runs before the semantics tree is checked.
 * Results are read back from the repository through accounts().
 */
package com.dranenix.authenticator.ui.pairing

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import app.database.Totp
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Manual entry through MainActivity: opened from Home as add-account opens it (a new account) and
 * as the detail sheet opens it (the stored account of an id).
 */
@RunWith(RobolectricTestRunner::class)
class ManualEntryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for each test method, so Host.prepare runs once per test, before
     * the rule and the helpers use the context.
     */
    private val context: Context = Host.prepare()
    /**
     * A getter, so the component is looked up again on each access; the cast requires Host.prepare
     * to return the NpApplication.
     */
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent
    /**
     * Fetched through the provider on each access rather than held in a field.
     */
    private val repository get() = component.totpRepositoryProvider.get()

    /**
     * Assigned only in startAtHome, which every test reaches before finish tears it down.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** The activity ends with the test, and its compositions (a focused field's cursor) with it. */
    @After
    fun finish() {
        // Lifecycle steps go in the order a real activity takes them, and the idle lets callbacks
        // posted during teardown run before Host.finish.
        controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
        Host.finish()
    }

    private fun startAtHome(): MainActivity {
        // The flag is committed before the activity is built, so the launch settles on
        // R.id.accounts, as awaited below.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("watchPromotionScreenSeen", true).commit()
        runBlocking {
            // The seeded account comes first in the repository, so a new account shows up as
            // accounts().last() and the count starts at 1.
            repository.create(Totp("JBSWY3DPEHPK3PXP", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "ann", 0), false)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // apply returns the activity only after Home is the current destination.
        return controller.get().apply { awaitDestination(R.id.accounts) }
    }

    /**
     * Polls for up to 5000 ms; counting matches with onAllNodes tolerates zero or several nodes,
     * where onNodeWithTag would fail.
     */
    private fun awaitTag(tag: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(androidx.compose.ui.test.hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun awaitText(text: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Each account becomes [issuer, account name, secret], in loadAll order, so whole lists can be
     * compared with assertEquals.
     */
    private fun accounts() = runBlocking { repository.loadAll() }.map { listOf(it.displayedIssuer, it.displayedAccountName, it.secretKey) }

    @Test
    fun aNewAccountNeedsItsSecretAndIsAddedWithIt() {
        val activity = startAtHome()
        // -1 is the id that opens the form for a new account.
        activity.navController.navigate(R.id.manualEntryFragment, bundleOf("localTotpId" to -1))
        awaitTag("issuer")
        compose.onNodeWithText("Enter code manually").assertExists()

        compose.onNodeWithTag("issuer").performTextInput("Example")
        compose.onNodeWithTag("account_name").performTextInput("alice@example.com")
        compose.onNodeWithTag("save").performScrollTo().performClick()
        awaitText("Required")
        // Saving without a secret shows "Required" and stores nothing, so only the seeded account
        // remains.
        assertEquals(1, accounts().size)

        // Typed in lower case with spaces; the stored value at the assertion below is upper case
        // with no spaces.
        compose.onNodeWithTag("secret").performTextInput("jbsw y3dp ehpk 3pxp")
        compose.onNodeWithTag("save").performScrollTo().performClick()
        activity.awaitDestination(R.id.addAccountResultFragment)
        assertEquals(listOf("Example", "alice@example.com", "JBSWY3DPEHPK3PXP"), accounts().last())
        awaitText("Account added")

        // The result screen leaves for Home after its second, where the account is listed.
        ShadowLooper.idleMainLooper(1_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        activity.awaitDestination(R.id.accounts)
        // The tag is built from the lower-cased issuer ("Example" becomes "example") and the
        // account name as typed.
        awaitTag("totp_example_alice@example.com_account")
    }

    @Test
    fun advancedOptionsGiveTheCodeOfTheirAlgorithmDigitsAndPeriod() {
        val activity = startAtHome()
        activity.navController.navigate(R.id.manualEntryFragment, bundleOf("localTotpId" to -1))
        awaitTag("issuer")
        compose.onNodeWithTag("issuer").performTextInput("Example")
        compose.onNodeWithTag("account_name").performTextInput("bob")
        compose.onNodeWithTag("secret").performTextInput("GEZDGNBVGY3TQOJQ")

        // Advanced settings open after their warning.
        compose.onNodeWithTag("advanced_settings").performScrollTo().performClick()
        // Advanced settings stay closed until the warning dialog is confirmed.
        awaitTag("alert_dialog_confirm_action")
        compose.onNodeWithTag("alert_dialog_confirm_action").performClick()
        awaitTag("digits")
        // Cleared first, because the field holds a default value and input would otherwise be
        // appended to it.
        compose.onNodeWithTag("digits").performTextClearance()
        compose.onNodeWithTag("digits").performTextInput("8")
        compose.onNodeWithTag("refresh_time").performTextClearance()
        compose.onNodeWithTag("refresh_time").performTextInput("60")
        // The algorithm field opens a list, and its SHA256 entry is awaited before it is clicked.
        compose.onNodeWithTag("algorithm").performScrollTo().performClick()
        awaitText("SHA256")
        compose.onNodeWithText("SHA256").performClick()
        compose.onNodeWithTag("save").performScrollTo().performClick()
        activity.awaitDestination(R.id.addAccountResultFragment)
        ShadowLooper.idleMainLooper(1_100, java.util.concurrent.TimeUnit.MILLISECONDS)
        activity.awaitDestination(R.id.accounts)

        // Read from the unmerged tree because the passcode text lies inside a node that merges its
        // children.
        val tag = "totp_example_bob_account_totp_passcode_text"
        compose.waitUntil(5000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(androidx.compose.ui.test.hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        // The expected code uses the app's own server-time clock, the same source the shown
        // passcode is computed from.
        val now = component.serverTimeProvider.get().wallClockMillis()
        val shown = compose.onNodeWithTag(tag, useUnmergedTree = true).fetchSemanticsNode()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString("")
        // Eight digits, shown in two halves.
        assertEquals(rfc6238Sha256(now).chunked(4).joinToString(" "), shown)
    }

    /** RFC 6238 with HMAC-SHA256, 8 digits and a 60 s step, of the secret "1234567890" (GEZDGNBVGY3TQOJQ). */
    private fun rfc6238Sha256(timeMillis: Long): String {
        // Counter = whole 60-second steps since the epoch, as 8 big-endian bytes; for example,
        // 120_000 ms gives counter 2.
        val counter = java.nio.ByteBuffer.allocate(8).putLong(timeMillis / 1000 / 60).array()
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
            .apply { init(javax.crypto.spec.SecretKeySpec("1234567890".toByteArray(), "HmacSHA256")) }.doFinal(counter)
        // Dynamic truncation takes the low 4 bits of the last byte as an offset from 0 to 15; a
        // 32-byte HMAC-SHA256 leaves offset + 3 in range.
        val offset = mac[mac.size - 1].toInt() and 0xf
        // Masking the first byte with 0x7f keeps the 31-bit value non-negative.
        val binary = ((mac[offset].toInt() and 0x7f) shl 24) or ((mac[offset + 1].toInt() and 0xff) shl 16) or
            ((mac[offset + 2].toInt() and 0xff) shl 8) or (mac[offset + 3].toInt() and 0xff)
        // Keeps 8 decimal digits with zero padding; for example, a binary of 1_234_567 gives
        // "01234567", shown as "0123 4567".
        return (binary % 100_000_000).toString().padStart(8, '0')
    }

    /** Opens manual entry on the stored account, as the detail sheet does. */
    private fun openStoredAccount(): MainActivity = startAtHome().also { activity ->
        val id = runBlocking { repository.loadAll() }.single().localId
        activity.navController.navigate(R.id.manualEntryFragment, bundleOf("localTotpId" to id))
    }

    /**
     * Saving an edit returns straight to Home, with no result screen in between; waitForIdle lets
     * the click's work settle first.
     */
    private fun saveAndAwaitHome(activity: MainActivity) {
        compose.onNodeWithTag("save").performScrollTo().performClick()
        compose.waitForIdle()
        activity.awaitDestination(R.id.accounts)
    }

    @Test
    fun aStoredAccountOpensWithItsValuesAndIsUpdated() {
        val activity = openStoredAccount()
        awaitTag("account_name")
        // The title tells edit mode ("Edit account") apart from the new-account title checked in
        // the first test.
        compose.onNodeWithText("Edit account").assertExists()
        compose.onNodeWithText("ann").assertExists()

        compose.onNodeWithTag("account_name").performTextClearance()
        compose.onNodeWithTag("account_name").performTextInput("anna")
        saveAndAwaitHome(activity)
        // The whole list is compared, so the stored account must be updated in place, not added a
        // second time.
        assertEquals(listOf(listOf("GitHub", "anna", "JBSWY3DPEHPK3PXP")), accounts())
    }

    @Test
    fun editsOfAStoredAccountOutliveTheScreensRecreation() {
        openStoredAccount()
        awaitText("ann")
        compose.onNodeWithTag("account_name").performTextClearance()
        compose.onNodeWithTag("account_name").performTextInput("anna")

        // Recreation destroys and rebuilds the activity; the unsaved "anna" must survive it.
        controller.recreate()
        awaitTag("account_name")
        compose.onNodeWithText("anna").assertExists()
        // controller.get() returns the rebuilt activity; the one from openStoredAccount no longer
        // exists.
        saveAndAwaitHome(controller.get())
        assertEquals(listOf(listOf("GitHub", "anna", "JBSWY3DPEHPK3PXP")), accounts())
    }
}
