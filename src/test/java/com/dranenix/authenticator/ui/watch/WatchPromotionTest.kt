/*
 * Wires WatchPromotionScreen to a real WatchPromotionViewModel and checks the positive action.
 * That action must mark the promotion seen in preferences and queue a forward navigation command
 * on the Navigator. The back and negative actions are both bound to navigateBack.
 */
package com.dranenix.authenticator.ui.watch

import start.Host
import android.app.Application
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.prefs.NpPreferences
import app.ui2.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchPromotionTest {
    init {
        Host.releaseUiDispatcher()
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun settingsButtonMarksThePromotionSeenAndOpensWatchSettings() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Preferences use their own "test" file, so the flag checked below can only have been
        // written through this instance by the view model.
        val preferences = NpPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val navigator = Navigator()
        val viewModel = WatchPromotionViewModel(preferences, navigator)
        compose.setContent {
            WatchPromotionScreen(
                modifier = Modifier,
                onBackClick = viewModel::navigateBack,
                onPositiveClick = viewModel::navigateToWatchSettings,
                onNegativeClick = viewModel::navigateBack
            )
        }

        compose.onNodeWithText("Get your codes on Wear OS").assertExists()
        compose.onNodeWithTag("watch_promotion_positive_action").performClick()

        assertTrue(preferences.watchPromotionScreenSeen)
        // The cast fails if the positive action queued a back command instead of a forward
        // navigation.
        val command = navigator.commandChannel.tryReceive().getOrThrow() as Navigator.NavigationCommand.NavigateTo
        // The expected action id is compared as a raw integer literal, not through R.
        assertEquals(2131361944, command.navDirections.actionId)
    }
}
