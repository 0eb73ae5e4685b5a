/*
 * Checks the notification-permission screen without MainActivity: the composable is shown alone
 * with a counting callback, and the view model, built by hand from a Navigator, preferences on a
 * "test" file and a permission checker, is driven directly. Tapping allow must only call the
 * callback; onPermissionAnswered then marks the screen seen and queues a back navigation.
 */
package com.dranenix.authenticator.ui.notification

import start.Host
import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.prefs.NpPreferences
import app.ui2.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permission.NotificationPermissionChecker

/**
 * Runs with a plain Application, so the test builds its own view model instead of using the app's
 * generated component.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllowNotificationTest {
    /**
     * The init block runs before the compose property below is set, so the dispatcher is released
     * ahead of createComposeRule.
     */
    init {
        Host.releaseUiDispatcher()
    }

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun allowAsksOnceAndTheAnswerMarksTheScreenSeen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = NpPreferences(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val navigator = Navigator()
        val viewModel = AllowNotificationViewModel(navigator, preferences, NotificationPermissionChecker(context))
        var asked = 0
        compose.setContent { EnableNotifications(onAllow = { asked++ }) }

        compose.onNodeWithTag("enable_notifications_action").performClick()
        assertEquals(1, asked)
        // The tap alone leaves the flag false; only the view model's answer sets it.
        assertFalse(preferences.grantNotificationScreenSeen)

        viewModel.onPermissionAnswered()

        assertTrue(preferences.grantNotificationScreenSeen)
        assertEquals(
            Navigator.NavigationCommand.NavigateBack(null, null),
            navigator.commandChannel.tryReceive().getOrThrow()
        )
    }
}
