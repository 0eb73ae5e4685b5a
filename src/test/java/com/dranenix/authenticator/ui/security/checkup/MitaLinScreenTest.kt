package com.dranenix.authenticator.ui.security.checkup

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController
import start.openSettingsSection

/** The security checkup, opened from the settings list as MainActivity reaches it. */
@RunWith(RobolectricTestRunner::class)
class MitaLinScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()

    @After
    fun finish() = Host.finish()

    /** Waits until the card of [action] shows its title alone (done) or with [description] (open). */
    private fun awaitCard(action: String, description: String?) {
        val card = hasAnyDescendant(hasTestTag("${action}_title_text"))
        val shown = if (description == null) card and hasAnyDescendant(hasTestTag("${action}_description_text")).not()
            else card and hasAnyDescendant(hasTestTag("${action}_description_text") and hasText(description))
        compose.waitUntil(5000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() &&
                runCatching { compose.onNode(hasScrollAction(), useUnmergedTree = true).performScrollToNode(shown) }.isSuccess
        }
    }

    /** The header's count of the actions left, as it reads. */
    private fun headerText(): String {
        compose.onNode(hasScrollAction()).performScrollToNode(hasTestTag("header_description_text"))
        return compose.onNodeWithTag("header_description_text").fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
    }

    @Test
    fun showsTheFindingsWithoutAndWithAPin() {
        val main = compose.openSettingsSection(context, "Security checkup", R.id.mitaLinFragment)

        // Without a PIN its row asks for one. The store cannot answer for a build not installed
        // from it, so the app counts as up to date.
        awaitCard("EnablePatternLock", "Protect the app with a PIN.")
        awaitCard("UpdateAuthenticator", null)
        val left = Regex("\\d+").find(headerText())!!.value.toInt()
        // The open PIN row leads to setting one.
        compose.onNode(hasClickAction() and hasAnyDescendant(hasTestTag("EnablePatternLock_title_text")), useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        main.awaitDestination(R.id.setPinFragment)
        main.navController.popBackStack()
        main.awaitDestination(R.id.mitaLinFragment)

        ((context as NpApplication).generatedComponent() as AppComponent).authMethodRepositoryProvider.get()
            .setPin("123456")
        awaitCard("EnablePatternLock", null)
        compose.waitUntil(5000) { headerText() == "${left - 1} actions left to make your accounts safer." }

        // Back reports the open actions and leaves for the settings list.
        compose.onNodeWithTag("navigate_back").performSemanticsAction(SemanticsActions.OnClick)
        main.awaitDestination(R.id.settingsFragment)
    }
}
