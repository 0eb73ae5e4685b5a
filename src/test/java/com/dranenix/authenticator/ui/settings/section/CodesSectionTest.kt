package com.dranenix.authenticator.ui.settings.section

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import start.Host
import start.awaitDestination
import start.navController
import start.openSettingsSection

/** The codes section, opened from the settings list as MainActivity reaches it, and Home after it. */
@RunWith(RobolectricTestRunner::class)
class CodesSectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val component get() = (context as NpApplication).generatedComponent() as AppComponent

    @After
    fun finish() = Host.finish()

    /** A start without accounts (the welcome screen), then the settings list's Codes row. */
    private fun openCodesSection() = compose.openSettingsSection(context, "Codes", R.id.codesSectionFragment)

    // The selector sheets settle on the clock (their slide-in): it runs on a little past each click.
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun click(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    private fun clickTag(tag: String) {
        compose.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    /** The reveal-time picker (a NumberPicker in the dialog's window) swiped down, a pixel at a time, to a number. */
    private fun turnPicker(number: String) {
        compose.waitForIdle()
        fun find(view: View): NumberPicker? = view as? NumberPicker
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        val picker = find(ShadowDialog.getLatestDialog().window!!.decorView)!!
        repeat(1000) { if (picker.displayedValues[picker.value] != number) picker.scrollBy(0, 1) }
        idle()
    }

    /**
     * A row of a selector sheet. The sheet's window slides in on frames of its own; the click
     * does not wait for them (the test clock stands still meanwhile).
     */
    private fun sheetClick(tag: String) {
        compose.mainClock.autoAdvance = false
        try {
            compose.onNodeWithTag(tag).performSemanticsAction(SemanticsActions.OnClick)
        } finally {
            compose.mainClock.autoAdvance = true
        }
        ShadowLooper.idleMainLooper()
    }

    private fun addAccount() = runBlocking {
        component.totpRepositoryProvider.get().create(
            Totp("JBSWY3DPEHPK3PXP", "GitHub", "ann", 30, 6, Totp.HashAlgorithm.SHA1, 0, 1L, "", null, "GitHub", "ann", 0),
            false
        )
    }

    /** From Home, as the user goes: its settings icon, then the settings list's Codes row. */
    private fun openCodesSectionFromHome(): MainActivity {
        preferences.edit().putBoolean("watchPromotionScreenSeen", true).commit()
        val activity = Host.startMainActivity()
        activity.awaitDestination(R.id.accounts)
        compose.onNodeWithTag("home_more").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(R.id.settingsFragment)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Codes"))
        click("Codes")
        activity.awaitDestination(R.id.codesSectionFragment)
        return activity
    }

    /** The code Home's GitHub row shows. */
    private fun homeCode() = compose.onAllNodes(hasTestTag("totp_github_ann_account_totp_passcode_text"), useUnmergedTree = true)
        .fetchSemanticsNodes().singleOrNull()?.config?.get(SemanticsProperties.Text)?.joinToString("")

    @Test
    fun tapToRevealTurnedOnFromHomesSettingsHidesHomesCodes() {
        addAccount()
        val activity = openCodesSectionFromHome()
        compose.onNodeWithText("Reveal for this long").assertDoesNotExist()

        click("Tap to reveal")
        assertEquals(true, preferences.getBoolean("tapToRevealEnabled", false))
        compose.onNodeWithText("30 seconds").assertExists()
        click("Reveal for this long")
        turnPicker("10")
        clickTag("alert_dialog_confirm_action")
        assertEquals(10, preferences.getInt("tapToRevealTimeout", 0))
        compose.onNodeWithText("10 seconds").assertExists()

        // Back on Home, the code is hidden until tapped.
        activity.navController.popBackStack(R.id.accounts, false)
        activity.awaitDestination(R.id.accounts)
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); homeCode() == "••• •••" }
    }

    @Test
    fun nextCodeOffHidesItsPlacementAndThePlacementSheetStoresTheChoice() {
        val activity = openCodesSection()

        // The next code is on until turned off; its placement row goes with it.
        click("Show next code")
        assertEquals(false, preferences.getBoolean("showNextCodeEnabled", true))
        compose.onNodeWithText("Next code placement").assertDoesNotExist()
        click("Show next code")
        click("Next code placement")
        activity.awaitDestination(R.id.nextCodePlacementSelectorDialog)
        sheetClick("next_code_placement_ABOVE_ACCOUNT_NAME")
        assertEquals("ABOVE_ACCOUNT_NAME", preferences.getString("showNextCodePlacement", null))
    }

    @Test
    fun theGroupingChosenInTheSheetSplitsHomesCodes() {
        addAccount()
        val activity = openCodesSectionFromHome()
        click("Code grouping")
        activity.awaitDestination(R.id.codeGroupingSelectorDialog)
        sheetClick("code_grouping_GROUPS_OF_2")
        activity.awaitDestination(R.id.codesSectionFragment)
        assertEquals("GROUPS_OF_2", preferences.getString("selectedCodeDigitGroup", null))

        // Back on Home, the six digits stand in three pairs.
        activity.navController.popBackStack(R.id.accounts, false)
        activity.awaitDestination(R.id.accounts)
        compose.waitUntil(5000) {
            ShadowLooper.idleMainLooper()
            homeCode()?.matches(Regex("\\d\\d \\d\\d \\d\\d")) == true
        }
    }
}
