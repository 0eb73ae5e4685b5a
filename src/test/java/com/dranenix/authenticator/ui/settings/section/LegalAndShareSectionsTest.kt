/*
 * Opens the legal and the rate-and-share sections from the settings list and checks what each row
 * starts: browser intents, a share chooser or a navigation destination. Each test gets an activity
 * from openSettingsSection and clicks a row by its visible text. It then reads the launched intent
 * from Robolectric's shadow of that activity, which records started activities instead of running
 * them. Host.prepare runs when the class is constructed, and Host.finish runs after each test.
 */
package com.dranenix.authenticator.ui.settings.section

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.openSettingsSection

/** The legal and the rate-and-share sections, opened from the settings list. */
@RunWith(RobolectricTestRunner::class)
class LegalAndShareSectionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    /**
     * Shared entry point for both sections: row is the settings-list label to click, and
     * destination is the fragment id to wait for.
     */
    private fun open(row: String, destination: Int) = compose.openSettingsSection(context, row, destination)

    private fun click(text: String) {
        // Matches the exact visible text, so a changed string resource breaks the lookup. The idle
        // runs the work the click posts before the started intent is read.
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun legalLinksOpenTheBrowserAtTheirAddresses() {
        val activity = open("Legal information", R.id.legalSectionFragment)
        // Clicks the three links in order, checks on the way that each recorded intent is
        // ACTION_VIEW, and collects its data string. nextStartedActivity consumes one recorded
        // entry per call, so the results come back in click order.
        val opened = listOf("Terms of service", "Privacy and cookie policy", "Crash and analytics reporting").map {
            click(it)
            shadowOf(activity).nextStartedActivity.also { intent -> assertEquals(Intent.ACTION_VIEW, intent.action) }.dataString
        }
        assertEquals(
            listOf("https://legal.example/terms", "https://legal.example/privacy", "https://legal.example/crash-and-analytics"),
            opened
        )
    }

    @Test
    fun shareSendsTheAppsNameInAPlainTextChooser() {
        val activity = open("Rate and share", R.id.rateAndShareSectionFragment)
        click("Send the app to a friend")
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT. The untyped getParcelableExtra
        // overload is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Try Authenticator, the two-factor authenticator I use.", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensTheReviewScreen() {
        val activity = open("Rate and share", R.id.rateAndShareSectionFragment)
        click("Rate the app")
        // Rating starts no intent here; it navigates inside the activity, so the test only waits
        // for the review destination.
        activity.awaitDestination(R.id.reviewFragment)
    }
}
