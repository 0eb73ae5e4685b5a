/*
 * Drives the watch section of the settings through a real MainActivity against simulated watches
 * and checks the companion settings it stores. Each test reaches the section from the welcome
 * screen and connects SimulatedWatch instances to the app component's wearable provider. It clicks
 * switches by test tag, then polls the stored settings or the shown text with waitUntil, which
 * advances the main-looper clock in 200 ms steps. The activity controller is torn down and Host
 * finished after each test.
 */
package com.dranenix.authenticator.ui.watch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import app.di.AppComponent
import app.text.PermissionMessageType
import app.text.PermissionRequestType
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Host
import start.awaitDestination
import start.navController
import wear.nodes.CapabilityType
import wear.settings.model.WatchAppSettings
import wearable.SimulatedWatch

/** The watch section as the settings list opens it; its switches change what the watches read. */
@RunWith(RobolectricTestRunner::class)
class WatchSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = Host.prepare()
    /**
     * The application from Host.prepare is cast to NpApplication to reach its generated dependency
     * component. Tests seed and read settings through the app's own repository.
     */
    private val component = (context as NpApplication).generatedComponent() as AppComponent
    private val settings = component.companionSettingsRepositoryProvider.get()
    /**
     * Built here but not created until setup is called, so preferences and stored settings can be
     * written before the activity starts.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun finish() {
        // Walks the activity back through pause, stop and destroy before Host.finish, so the
        // activity built by setup is torn down first.
        controller.pause().stop().destroy()
        Host.finish()
    }

    /** Runs the main looper (and its clock: the setup looks at the watches every two seconds) until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        // Each of the 250 rounds advances the looper clock by 200 ms, for up to 50 s of simulated
        // time. The short real sleep lets work on other threads progress. If done never holds, the
        // test fails.
        repeat(250) {
            if (done()) return
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        throw AssertionError("still waiting")
    }

    /**
     * Blocks the test thread on the repository read. The result may be null, which callers handle
     * with ?.
     */
    private fun stored() = runBlocking { settings.readLocalSettings().getOrThrow() }

    private fun click(tag: String) {
        compose.onNodeWithTag(tag, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Returns true when at least one node has exactly this text. Unlike onNodeWithText, it never
     * fails when there are no matches or several.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Welcome's settings action, then the watch row of the settings list. */
    private fun openWatchSection(destination: Int = R.id.watchSettingsFragment): MainActivity {
        // Marks the tutorial and the watch promotion as seen in the default preferences file, so
        // the start shows neither and lands on the welcome screen.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        // setup takes the controller through create, start and resume.
        val activity = controller.setup().get()
        activity.awaitDestination(R.id.welcomeFragment)
        click("settings_action")
        activity.awaitDestination(R.id.settingsFragment)
        // The watch row may be below the visible part of the list, so the list is scrolled to it
        // before clicking.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Watch"))
        compose.onNodeWithText("Watch").performSemanticsAction(SemanticsActions.OnClick)
        activity.awaitDestination(destination)
        return activity
    }

    /**
     * Creates a watch and connects it to the app's wearable provider at once. With hasApp false it
     * lacks the watch-app capability, which drives the setup's install step in the tests below.
     */
    private fun watch(grantsNotifications: Boolean, id: String = "watch-1", hasApp: Boolean = true) =
        SimulatedWatch(id, capabilities = if (hasApp) setOf(CapabilityType.WEAR_APP.value) else emptySet()).apply {
        // The watch answers only the notification-permission check, with a single byte: 1 when
        // granted, 0 when refused. Any other request path gets null.
        onRequest = { path, _ -> if (path == PermissionMessageType.NOTIFICATION_PERMISSION_CHECK.value) byteArrayOf(if (grantsNotifications) 1 else 0) else null }
        component.wearableProvider.get().connect(this)
    }

    @Test
    fun theWatchSectionAuthorizesTheWatchAndTurnsOnLoginRequests() {
        // Seeds settings whose three flags are all false, so each click's effect shows in storage.
        runBlocking { settings.saveSettingsLocked(WatchAppSettings(false, false, false, 6)).getOrThrow() }
        watch(grantsNotifications = true)
        openWatchSection()

        click("authorize_watch")
        // Switch changes are written asynchronously, so the test polls storage instead of
        // asserting right after the click. The PIN flag must stay untouched.
        waitUntil { stored()?.isAuthorized == true }
        click("receive_login_requests")
        waitUntil { stored()?.loginRequestsEnabled == true }
        assertEquals(false, stored()?.requestPinEnabled)
    }

    @Test
    fun loginRequestsStayOffWhileTheWatchRefusesNotifications() {
        // Authorization is already on, so only the login-request switch and the notification check
        // are under test.
        runBlocking { settings.saveSettingsLocked(WatchAppSettings(true, false, false, 6)).getOrThrow() }
        val watch = watch(grantsNotifications = false)
        openWatchSection()

        click("receive_login_requests")
        // While the watch refuses notifications, the switch does not turn on; a prompt offers to
        // ask the watch instead.
        waitUntil { shown("Ask on watch") }
        compose.onNodeWithText("Ask on watch").performSemanticsAction(SemanticsActions.OnClick)
        // The watch is asked, and answers the next check still refusing.
        waitUntil { shown("Notifications are not allowed on your watch, so it cannot show login requests.") }
        // The watch received exactly one request, on the permission-request path; single fails on
        // zero or on several.
        assertEquals(PermissionRequestType.REQUEST_NOTIFICATION_PERMISSION.value, watch.received.single().first)
        assertEquals(false, stored()?.loginRequestsEnabled)
    }

    @Test
    fun withoutAWatchAppTheSetupLeadsToAWatchWithTheAppAndBackToTheSwitches() {
        // No watch is connected yet, so the section opens on the setup destination instead of the
        // switches.
        val activity = openWatchSection(destination = R.id.watchSetupFragment)
        waitUntil { shown("Connect your watch") }
        // A watch without the app moves the setup from connecting to the install step. A second
        // watch with the app, under another id, then completes it.
        watch(grantsNotifications = true, hasApp = false)
        waitUntil { shown("Install the app on your watch") }
        watch(grantsNotifications = true, id = "watch-2")
        waitUntil { shown("All set") }

        click("watch_all_set_positive_action")
        activity.awaitDestination(R.id.watchSettingsFragment)
        // The watch app has not written its settings yet: the switches wait for it.
        compose.onNodeWithTag("authorize_watch", useUnmergedTree = true).assertIsNotEnabled()
    }

    @Test
    fun installOnTheWatchOpensTheStorePageOnTheWatchNotOnThePhone() {
        val watch = watch(grantsNotifications = true, hasApp = false)
        openWatchSection(destination = R.id.watchSetupFragment)
        waitUntil { shown("Install the app on your watch") }

        click("watch_app_not_installed_install_to_watch_action")
        // The install action targets the watch: the store page is started on the simulated watch,
        // and the phone application records no started activity.
        waitUntil { watch.startedActivities.isNotEmpty() }
        assertEquals("market://details?id=com.dranenix.authenticator", watch.startedActivities.single().dataString)
        assertNull(shadowOf(context as Application).nextStartedActivity)
    }

    @Test
    fun thePromotionsSettingsButtonOpensTheWatchSection() {
        runBlocking { settings.saveSettingsLocked(WatchAppSettings(false, false, false, 6)).getOrThrow() }
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("tutorialSeen", true).putBoolean("watchPromotionScreenSeen", true).commit()
        val activity = controller.setup().get()
        activity.awaitDestination(R.id.welcomeFragment)
        // Navigates straight to the promotion with its global action, because the stored flag
        // keeps the start from showing it.
        activity.navController.navigate(R.id.action_global_watchPromotionFragment)
        activity.awaitDestination(R.id.watchPromotionFragment)

        click("watch_promotion_positive_action")
        activity.awaitDestination(R.id.watchSettingsFragment)
    }

    @Test
    fun thePinOnTheWatchChangesOnlyAfterTheAppLockPasses() {
        runBlocking { settings.saveSettingsLocked(WatchAppSettings(true, false, false, 6)).getOrThrow() }
        val activity = openWatchSection()

        // Cancelled: nothing changes.
        click("require_pin_on_watch")
        // The switch first launches the app lock for a result. The recorded request is answered by
        // hand with RESULT_CANCELED.
        val cancelled = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AppLockActivity::class.java.name, cancelled.intent.component!!.className)
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        assertEquals(false, stored()?.requestPinEnabled)

        // Passed: the watch asks for the PIN from now on.
        click("require_pin_on_watch")
        val passed = shadowOf(activity).nextStartedActivityForResult
        // A passed lock answers RESULT_OK. Only then does the stored PIN flag turn true.
        shadowOf(activity).receiveResult(passed.intent, Activity.RESULT_OK, Intent())
        waitUntil { stored()?.requestPinEnabled == true }
    }
}
