/*
 * Builds a real TutorialViewModel over fresh preferences, a Navigator and an analytics provider.
 * It checks that finishing the tutorial both records the flag in preferences and queues a back
 * command. Analytics traffic is pointed at a local port where nothing answers, and the provider is
 * shut down through Host after each test.
 */
package com.dranenix.authenticator.ui.tutorial

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsProvider
import app.prefs.NpPreferences
import app.state.StateRepository
import app.ui2.Navigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Host

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TutorialViewModelTest {
    private val application = ApplicationProvider.getApplicationContext<Application>().also {
        // Granted at install on a device (a normal permission); Segment checks it.
        shadowOf(it).grantPermissions(Manifest.permission.INTERNET)
    }
    private val preferences = NpPreferences(application.getSharedPreferences("test", Context.MODE_PRIVATE)).apply {
        // Segment's hosts on this machine, where nothing listens.
        putString("analyticsApiHost", "127.0.0.1:9")
        putString("analyticsSettingsUrl", "http://127.0.0.1:9/")
    }
    private val analytics = AnalyticsProvider(application, preferences)
    private val navigator = Navigator()
    /**
     * TutorialTracker and NotificationScreenHelper are built from the same preferences and
     * analytics, so the flag the view model writes is the one the test reads back.
     */
    private val viewModel = TutorialViewModel(
        preferences, navigator, SavedStateHandle(), TutorialTracker(analytics),
        NotificationScreenHelper(preferences, StateRepository(application))
    )

    @After
    fun closeAnalytics() {
        Host.shutdownAnalytics(analytics)
    }

    @Test
    fun finishingSetsTheFlagTheStartReadsAndLeavesTheTutorial() {
        assertFalse(preferences.tutorialSeen)

        viewModel.finishTutorialAndShowNotificationScreenIfNeeded()

        assertTrue(preferences.tutorialSeen)
        // The navigator queues commands on a channel. tryReceive takes the queued command without
        // suspending, and getOrThrow throws if nothing was sent.
        assertEquals(
            Navigator.NavigationCommand.NavigateBack(null, null),
            navigator.commandChannel.tryReceive().getOrThrow()
        )
    }
}
