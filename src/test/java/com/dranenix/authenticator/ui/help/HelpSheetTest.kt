/*
 * Opens the help bottom sheet from three places: the troubleshooting settings, the welcome screen
 * and the QR scanner. Each test checks which source the sheet received as its navigation argument,
 * then taps one row and reads the ACTION_VIEW intent the tap starts. The click helper waits for
 * its target and then settles the looper. openedFromSheet scrolls the sheet's list, because rows
 * beyond Robolectric's screen are not composed until scrolled to.
 */
package com.dranenix.authenticator.ui.help

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController
import start.openSettingsSection

/** The help sheet, opened from troubleshooting, Welcome and the scanner; its links open the browser. */
@RunWith(RobolectricTestRunner::class)
class HelpSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    private fun click(matcher: androidx.compose.ui.test.SemanticsMatcher) {
        // Waits up to 5000 ms, idling the main looper on each poll, because composition and
        // navigation run on it.
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(matcher).performSemanticsAction(SemanticsActions.OnClick)
        // Three rounds of idling let the navigation and recomposition that the click causes
        // finish.
        repeat(3) { ShadowLooper.idleMainLooper(); compose.waitForIdle() }
    }

    /** The sheet is open with [source]; a tap on [item] fires the browser intent, whose address is returned. */
    private fun MainActivity.openedFromSheet(source: HelpSheetTracker.Source, item: String): String? {
        awaitDestination(R.id.helpBottomSheetDialog)
        // The sheet's source is read from its back-stack entry's arguments; the !! operators throw
        // if either is missing.
        assertEquals(source, navController.currentBackStackEntry!!.arguments!!.getSerializable("source"))
        // Matches the scrollable node that holds the option_what_is_lpa row, that is, the sheet's
        // list.
        val list = hasScrollAction() and hasAnyDescendant(hasTestTag("option_what_is_lpa"))
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() }
        // The sheet's list is longer than Robolectric's screen: rows below it are composed on scrolling.
        compose.onNode(list).performScrollToNode(hasText(item))
        click(hasText(item))
        // nextStartedActivity consumes the started intent, so each test reads only the one its tap
        // produced.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString
    }

    @Test
    fun troubleshootingsHelpRowOpensTheSheetWhoseTopicOpensItsPage() {
        val activity = compose.openSettingsSection(context, "Troubleshooting", R.id.troubleshootingSectionFragment)
        click(hasText("Help"))
        assertEquals(
            "https://support.example/help/restore-from-backup",
            activity.openedFromSheet(HelpSheetTracker.Source.SETTINGS, "Restore from backup")
        )
    }

    private fun startAtWelcome(): MainActivity {
        // The flags are committed before the activity starts, so the start reads them and lands on
        // the welcome destination.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true)
            .putBoolean("welcomeScreenSeen", true).commit()
        return Host.startMainActivity().also { it.awaitDestination(R.id.welcomeFragment) }
    }

    @Test
    fun welcomesHelpActionOpensTheSheetWhoseFooterOpensTheSupportCenter() {
        val activity = startAtWelcome()
        click(hasTestTag("help_sheet_action"))
        assertEquals(
            "https://support.example/help",
            activity.openedFromSheet(HelpSheetTracker.Source.ONBOARDING, "Visit the support center")
        )
    }

    @Test
    fun theScannersHelpActionOpensTheSheet() {
        val activity = startAtWelcome()
        // Add account, then Scan a QR code, reach the scanner whose help action opens the sheet.
        click(hasText("Add account"))
        click(hasText("Scan a QR code"))
        activity.awaitDestination(R.id.qrScannerFragment)
        click(hasTestTag("open_help_sheet_action"))
        assertEquals(
            "https://support.example/help/add-an-account",
            activity.openedFromSheet(HelpSheetTracker.Source.QR_SCAN, "Add an account")
        )
    }
}
