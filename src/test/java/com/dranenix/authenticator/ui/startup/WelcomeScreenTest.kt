/*
 * Renders StartupScreen alone in a Compose test rule with recording lambdas. It checks the welcome
 * text and that each of the five actions calls only its own callback. Host.releaseUiDispatcher is
 * called from init, which runs before the compose rule field is initialised, because Kotlin runs
 * initialisers in declaration order.
 */
package com.dranenix.authenticator.ui.startup

import start.Host
import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeScreenTest {
    init {
        Host.releaseUiDispatcher()
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTitleMessageAndTheThreeButtonsEachCallingItsAction() {
        val clicks = mutableListOf<String>()
        compose.setContent {
            StartupScreen(
                onHelpClick = { clicks += "help" },
                onSettingsClick = { clicks += "settings" },
                onAddAccountClick = { clicks += "add" },
                onRestoreClick = { clicks += "restore" },
                onImportClick = { clicks += "import" },
            )
        }

        compose.onNodeWithText("Welcome to Authenticator").assertIsDisplayed()
        compose.onNodeWithText("Add your first account to start generating verification codes.").assertIsDisplayed()
        // The three buttons are found by their labels, and the help and settings actions by test
        // tag.
        compose.onNodeWithText("Add account").performClick()
        compose.onNodeWithText("Restore from backup").performClick()
        compose.onNodeWithText("Import accounts").performClick()
        compose.onNodeWithTag("help_sheet_action").performClick()
        compose.onNodeWithTag("settings_action").performClick()

        // The list keeps order, so the assertion fails if a click fires the wrong callback, fires
        // twice or fires none.
        assertEquals(listOf("add", "restore", "import", "help", "settings"), clicks)
    }
}
