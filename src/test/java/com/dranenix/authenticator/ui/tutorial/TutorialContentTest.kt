/*
 * Renders TutorialContent directly with a TutorialState and counting callbacks. It checks the
 * first page's content and which action each state wires up. Host.releaseUiDispatcher runs in
 * init, ahead of the compose rule field.
 */
package com.dranenix.authenticator.ui.tutorial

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
class TutorialContentTest {
    init {
        Host.releaseUiDispatcher()
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheFirstPageAndGetStartedFinishes() {
        var finished = 0
        compose.setContent {
            // The default state shows the actions, and tapping Get started must call onNext
            // exactly once.
            TutorialContent(state = TutorialState(), onNext = { finished++ })
        }

        compose.onNodeWithTag("tutorial_lock_launch_title_text").assertIsDisplayed()
        compose.onNodeWithText("Keep your codes safe").assertIsDisplayed()
        compose.onNodeWithText("Get started").performClick()

        assertEquals(1, finished)
    }

    @Test
    fun withoutActionsTheToolbarTakesTheUserBack() {
        var back = 0
        compose.setContent {
            TutorialContent(
                state = TutorialState(actionsVisible = false, toolbarVisible = true),
                onNavigateBack = { back++ }
            )
        }

        compose.onNodeWithText("Get started").assertDoesNotExist()
        compose.onNodeWithTag("navigate_back").performClick()

        assertEquals(1, back)
    }
}
