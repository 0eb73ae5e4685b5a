/*
 * Exercises the troubleshooting section: the diagnostic log viewer with its share and clear
 * actions, and the suggestion form. Tests log through Logger2, open the section via
 * openSettingsSection and click by visible text. They then alternate main-looper idling with
 * Compose idling, because the viewer's results arrive through main-looper work. Intents from share
 * and suggestion are read from the activity's shadow and unwrapped from their choosers.
 */
package com.dranenix.authenticator.ui.settings.section

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import logging.Logger2
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.openSettingsSection

/** The troubleshooting section: the diagnostic log viewer over the log files, and the suggestion dialog. */
@RunWith(RobolectricTestRunner::class)
class TroubleshootingSectionTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    private fun open(): MainActivity = compose.openSettingsSection(context, "Troubleshooting", R.id.troubleshootingSectionFragment)

    private fun click(text: String) {
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        // Five rounds of idling the looper and then Compose let a click's posted navigation and
        // the recomposition it causes settle before the next lookup.
        repeat(5) { ShadowLooper.idleMainLooper(); compose.waitForIdle() }
    }

    /** Runs the main looper until the viewer has read the files off it. */
    private fun awaitText(text: String) = compose.waitUntil(5000) {
        ShadowLooper.idleMainLooper()
        // Polls for up to 5000 ms. Substring matching lets a longer line that contains the text
        // count as a match.
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theLogViewerShowsALineLoggedBeforeAndClearEmptiesIt() {
        val activity = open()
        // Logged after the section opens but before the viewer does, so the viewer must load it
        // from what was already written.
        Logger2.logVerbose("tagtest", "a line logged before the viewer opened")

        click("Diagnostic log")
        // What the start logged comes first; the viewer's list composes the lines it scrolls to.
        compose.waitUntil(5000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("Share")).fetchSemanticsNodes().isNotEmpty() }
        // The last scrollable node is the viewer's list. Scrolling to the line makes the list
        // compose it, and performScrollToNode fails if no item matches, so this line is the
        // assertion that the line is shown.
        compose.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("a line logged before the viewer opened", substring = true))

        // Share mails the log files through the FileProvider.
        click("Share")
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        @Suppress("DEPRECATION")
        val files = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // At least one file must be attached, and every attached URI must carry the app's
        // FileProvider authority.
        assertTrue(files.isNotEmpty() && files.all { it.authority == "com.dranenix.authenticator.fileprovider" })

        // Clear shows a confirmation. Reopening the viewer then shows the empty-state text, which
        // shows that the stored log and not only the screen was emptied.
        click("Clear")
        awaitText("Logs cleared")
        click("Diagnostic log")
        awaitText("The diagnostic log is empty.")
    }

    @Test
    fun aSuggestionIsMailedToTheSupportAddress() {
        val activity = open()
        // Opens the suggestion dialog, then sends it without typing anything.
        click("Send a suggestion")
        click("Send suggestion")
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail must have exactly one recipient, the support address string resource.
        assertEquals(listOf(context.getString(R.string.supportEmail)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
