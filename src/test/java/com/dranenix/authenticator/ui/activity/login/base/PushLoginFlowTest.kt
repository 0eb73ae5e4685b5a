/*
 * Exercises push login end to end against AuthServerStandIn. A device is registered, attached to a
 * user and given a matching account, then a login request is raised on the server.
 * NpMessagingService receives the push, and the challenge screen it leads to answers the server.
 * processIn sets the process lifecycle by hand to put the app in front or behind, since the
 * service reads it; finish restores it and closes every launched activity and the server. pump,
 * enabled and shown poll the main looper and the UI, and the tests then check the server's
 * decisions, the stored auth history and the notifications.
 */
package com.dranenix.authenticator.ui.activity.login.base

import start.runPumpingMainLooper
import android.app.Activity
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.database.HistoryStatus
import app.database.Totp
import app.di.AppComponent
import app.network.api.attachUser
import authserver.AuthServerStandIn
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.account_detail.totp.ActionToAuthHistoryDirections
import com.google.gson.JsonObject
import org.junit.Rule
import android.hardware.biometrics.BiometricManager
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.android.controller.ActivityController
import start.awaitDestination
import start.navController
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.manager.TotpParser
import java.time.Duration
import androidx.startup.InitializationProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.dranenix.authenticator.notifications.service.NpMessagingService
import com.dranenix.authenticator.ui.MainActivity
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Host

/**
 * Push login as the program joins it: NpApplication's AppComponent injects the messaging service
 * through the service component, MainActivity is in front.
 */
@RunWith(RobolectricTestRunner::class)
class PushLoginFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Host.prepare runs first, so the provider is installed on the context it returns.
     */
    private val context: Context = Host.prepare().also {
        // Installed at process start on a device: starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, it.packageName + ".androidx-startup")
    }

    /**
     * One server per test, closed in finish after Host.finish.
     */
    private val server = AuthServerStandIn()
    private val component = (context as NpApplication).generatedComponent() as AppComponent

    /** Activities this test started; they end with it, as the process's lifecycle (ProcessLifecycleOwner) outlives the test. */
    private val launched = ArrayList<ActivityController<*>>()

    /**
     * Where the app is, as the messaging service reads it: the process lifecycle
     * (ProcessLifecycleOwner) follows the activities of the first application of this process
     * only, and a test's application is a new one.
     */
    private val processStateBefore = ProcessLifecycleOwner.get().lifecycle.currentState

    /**
     * The cast holds only because the process lifecycle is a LifecycleRegistry; setting
     * currentState moves it through each state in between and dispatches the matching events.
     */
    private fun processIn(state: Lifecycle.State) {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = state
    }

    /**
     * The controller is recorded before setup, so finish still closes it if setup throws.
     */
    private fun <T : android.app.Activity> launch(controller: ActivityController<T>) = controller.also { launched += it }.setup()

    @After
    fun finish() {
        launched.forEach { it.close() }
        // Restoring the captured state leaves the process lifecycle where this test found it for
        // the next test.
        processIn(processStateBefore)
        // A simulated second of main-looper time runs the delayed work left by the closed
        // activities before the application goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Host.finish()
        server.close()
    }

    /**
     * The payload is one JSON string under the data key; only requestToken varies between calls.
     */
    private fun push(token: String) = RemoteMessage.Builder("sender@fcm.googleapis.com").addData(
        "data",
        """{"requestToken":"$token","user_id":"u1","user_email":"me@example.com","browser_type":"Firefox","platform_type":"Linux",""" +
            """"city":"Oslo","country_name":"Norway","remote_ip":"10.0.0.1","request_time":0,"request_timeout":90,"server_time":0}"""
    ).build()

    /** The challenge screen's intent the service starts for a push that arrives with the app in front. */
    private fun pushInFront(token: String): Intent {
        // MainActivity is running and the process is marked RESUMED, which is the foreground case
        // that makes the service start the challenge screen.
        launch(Robolectric.buildActivity(MainActivity::class.java))
        processIn(Lifecycle.State.RESUMED)
        // The service is built through Robolectric, so its creation and injection run, and is then
        // handed the message directly.
        Robolectric.buildService(NpMessagingService::class.java).create().get().onMessageReceived(push(token))
        // nextStartedActivity removes the intent it returns, so each started intent is seen once.
        return shadowOf(context as android.app.Application).nextStartedActivity
    }

    @Test
    fun aLoginPushWithTheAppInFrontOpensTheChallengeScreen() {
        val started = pushInFront("tok-1")
        assertEquals(ChallengeActivity::class.java.name, started.component!!.className)
        // The push's token reaches the screen as the clsToken extra.
        assertEquals("tok-1", started.getStringExtra("clsToken"))
    }

    /**
     * The app started on the stand-in server, with a push account of user u1 paired meanwhile; the
     * device is attached to [alsoAttached] too, whose account is not on the phone.
     */
    private fun pairedApp(alsoAttached: String? = null): ActivityController<MainActivity> {
        // The server's URL and a push token go into the app's own preferences before any network
        // call, so the registrar and the client use them.
        val prefs = component.appPreferences.get()
        prefs.putString("debugUrl", server.baseUrl)
        prefs.putString("pushToken", "fcm-token")
        prefs.putBoolean("tutorialSeen", true)
        // The device is registered and attached before the app starts: the start renews its
        // credentials (the user stays attached), and credentials read beside it could be the old ones.
        val device = runPumpingMainLooper { component.pushDeviceRegistrarProvider.get().getDeviceCredentials(null, false) }
        // Attaching needs a pairing token that the server issues for u1.
        runPumpingMainLooper { component.clsNetProvider.get().attachUser(device.deviceId, device.deviceSecret, server.issuePairingToken("u1", "me@example.com")) }
        // Only when alsoAttached is given: the device is attached to that second user as well, but
        // no account of theirs is created.
        alsoAttached?.let { runPumpingMainLooper { component.clsNetProvider.get().attachUser(device.deviceId, device.deviceSecret, server.issuePairingToken(it, "other@example.com")) } }
        runPumpingMainLooper {
            // The account is bound to u1; a request for a user with no stored account ends on an
            // error instead, as the u2 test shows.
            component.totpRepositoryProvider.get().createFromParsed(
                TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA1, null), "u1", null)
        }
        return launch(Robolectric.buildActivity(MainActivity::class.java))
    }

    @Test
    fun aLoginRequestPendingWhenTheAppStartsOpensTheChallengeScreen() {
        val main = pairedApp()
        // user u1 is asked to approve a login
        server.requestLogin("u1")

        // The app comes to the front again
        main.pause().stop().restart().start().resume()
        // Polls up to 200 times, each round advancing the looper 50 ms and sleeping 10 ms, and
        // keeps the first intent found.
        var started: Intent? = null
        repeat(200) {
            started = started ?: shadowOf(context as android.app.Application).nextStartedActivity
            if (started != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(ChallengeActivity::class.java.name, started!!.component!!.className)
        // Here clsRequest is present but empty, and no clsToken comes from a push.
        assertEquals("", started!!.getStringExtra("clsRequest"))
    }

    /**
     * Up to 600 rounds of 50 ms of looper time and a 5 ms real sleep, about 30 s of simulated
     * time, before failing; the real sleep lets background threads progress.
     */
    private fun pump(until: () -> Boolean) {
        repeat(600) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        throw AssertionError("still waiting")
    }

    /**
     * A node counts as enabled when it lacks the Disabled property. One such node with the tag is
     * enough, and no node at all gives false.
     */
    private fun enabled(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes()
        .any { SemanticsProperties.Disabled !in it.config }

    /**
     * Device details the server sends with the request. Its latitude of 59.91 differs from the
     * phone's 48.85 in the GPS test, so that test can tell which location was sent.
     */
    private val loginDevice = JsonObject().apply {
        addProperty("browser_type", "Firefox"); addProperty("platform_type", "Linux"); addProperty("city", "Oslo")
        addProperty("country_name", "Norway"); addProperty("remote_ip", "10.0.0.1")
        addProperty("latitude", 59.91); addProperty("longitude", 10.75)
    }

    /** A login of u1 pushed while the app is in the background: the challenge screen its notification [action] opens. */
    private fun challengeFromNotification(action: Int, options: JsonObject? = null, user: String = "u1"): Pair<String, ActivityController<ChallengeActivity>> {
        // Any user other than u1 is passed as alsoAttached.
        val main = pairedApp(user.takeIf { it != "u1" })
        val token = server.requestLogin(user, loginDevice, options)
        // Main is paused and stopped and the process is set to CREATED, so the service posts a
        // notification instead of starting the screen.
        main.pause().stop()
        processIn(Lifecycle.State.CREATED)
        Robolectric.buildService(NpMessagingService::class.java).create().get().onMessageReceived(push(token))
        // single fails unless exactly one notification is shown.
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // A negative action takes the notification's tap intent; any other value takes the action
        // button at that index.
        val tapped = if (action < 0) shown.contentIntent else shown.actions[action].actionIntent
        // savedIntent is the Intent inside the PendingIntent, and the challenge activity is
        // launched with it as a tap would launch it.
        return token to launch(Robolectric.buildActivity(ChallengeActivity::class.java, shadowOf(tapped).savedIntent))
    }

    /**
     * History is read for user u1, the account the challenges are for.
     */
    private fun history() = runPumpingMainLooper { component.authHistoryRepositoryProvider.get().dao.getByClsId("u1") }

    @Test
    fun aLoginPushedToTheBackgroundIsAllowedOnTheScreenItsNotificationOpens() {
        val (token, challenge) = challengeFromNotification(-1)
        // Accept becomes enabled once the request has loaded.
        pump { enabled("cls_challenge_accept_action") }
        compose.onNodeWithText("me@example.com").assertExists()
        compose.onNodeWithText("Firefox Linux").assertExists()
        compose.onNodeWithText("Oslo, Norway").assertExists()

        compose.onNodeWithTag("cls_challenge_accept_action").performClick()
        // server.decisions holds the answer the app posted, keyed by token.
        pump { token in server.decisions }
        assertTrue(server.decisions.getValue(token).get("authenticated").asBoolean)
        // the result screen shows, then the challenge closes
        pump { challenge.get().isFinishing }
        assertEquals(listOf(HistoryStatus.ACCEPTED), history().map { it.status })
        // Answering clears the login's notification.
        assertEquals(0, shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun theNotificationsDenyAnswersWithoutATap() {
        // the actions are Deny, then Allow
        val (token, challenge) = challengeFromNotification(0)
        // No button is pressed: opening the screen from the Deny action answers on its own.
        pump { token in server.decisions }
        assertEquals(false, server.decisions.getValue(token).get("authenticated").asBoolean)
        pump { challenge.get().isFinishing }
        assertEquals(listOf(HistoryStatus.REJECTED), history().map { it.status })
    }

    @Test
    fun theAccountsAuthHistoryListsItsAnswersNewestFirst() {
        val main = pairedApp()
        val repository = component.authHistoryRepositoryProvider.get()
        runPumpingMainLooper { repository.saveAuthHistoryEntry(HistoryStatus.REJECTED, "u1", "10.0.0.1", "Firefox Linux", "Oslo, Norway") }
        // The sleep gives the two entries different timestamps, so the later ACCEPTED entry must
        // sort first.
        Thread.sleep(5)
        runPumpingMainLooper { repository.saveAuthHistoryEntry(HistoryStatus.ACCEPTED, "u1", null, null, null) }

        main.get().navController.navigate(ActionToAuthHistoryDirections("u1"))
        main.get().awaitDestination(R.id.authHistoryFragment)
        // Waiting for the second item means both items are composed.
        pump { compose.onAllNodesWithTag("auth_history_item_1_status_title_text").fetchSemanticsNodes().isNotEmpty() }
        // Index 0 is the newest entry; ACCEPTED shows as Approved and REJECTED as Denied.
        compose.onNodeWithTag("auth_history_item_0_status_title_text").assertTextEquals("Approved")
        compose.onNodeWithTag("auth_history_item_1_status_title_text").assertTextEquals("Denied")
        compose.onNodeWithTag("auth_history_item_1_location_text").assertTextEquals("Oslo, Norway")
    }

    /**
     * Builds a one-field JSON object with the named option set to true.
     */
    private fun option(name: String) = JsonObject().apply { addProperty(name, true) }

    @Test
    fun aRequestAskingForTheLocationAsksForThePermissionBeforeAnswering() {
        // No location permission is granted, so accept leads to the permission request and nothing
        // is sent to the server.
        val (token, _) = challengeFromNotification(-1, option("require_gps"))
        pump { enabled("cls_challenge_accept_action") }
        compose.onNodeWithTag("cls_challenge_accept_action").performClick()
        pump { compose.onAllNodesWithText("Allow location access").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(token in server.decisions)
    }

    @Test
    fun aRequestAskingForExtraAuthenticationIsAnsweredOnceTheAppLockIsPassed() {
        val (token, challenge) = challengeFromNotification(-1, option("require_extra_auth"))
        // The PIN is set after the screen opens but before accept, so an app lock exists when
        // extra authentication is needed.
        component.authMethodRepositoryProvider.get().setPin("1234")
        pump { enabled("cls_challenge_accept_action") }
        compose.onNodeWithTag("cls_challenge_accept_action").performClick()
        var lock: Intent? = null
        // Accept starts AppLockActivity for a result instead of answering, so nothing reaches the
        // server yet.
        pump { shadowOf(challenge.get()).nextStartedActivityForResult?.also { lock = it.intent } != null }
        assertEquals(AppLockActivity::class.java.name, lock!!.component!!.className)
        assertFalse(token in server.decisions)

        // Returning RESULT_OK from the lock lets the approval go through.
        shadowOf(challenge.get()).receiveResult(lock, Activity.RESULT_OK, Intent())
        pump { token in server.decisions }
        assertTrue(server.decisions.getValue(token).get("authenticated").asBoolean)
    }

    @Test
    fun aRequestForAnAccountNotOnThisPhoneEndsOnAnErrorNamingIt() {
        // u2's request reaches the device through the second attachment, but no account of u2 is
        // stored.
        val (token, challenge) = challengeFromNotification(-1, user = "u2")
        pump { compose.onAllNodesWithText("The account other@example.com is not on this phone.").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(enabled("cls_challenge_accept_action"))
        // OK closes the screen without answering.
        compose.onNodeWithText("OK").performClick()
        assertTrue(challenge.get().isFinishing)
        assertFalse(token in server.decisions)
    }

    @Test
    fun aRequestAskingForTheLocationSendsThePhonesPlaceWithTheApproval() {
        // The permission is granted and a GPS fix is simulated before the request, so the location
        // can be read as soon as accept is pressed.
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = context.getSystemService(LocationManager::class.java)!!
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35 })
        val (token, _) = challengeFromNotification(-1, option("require_gps"))
        pump { enabled("cls_challenge_accept_action") }
        compose.onNodeWithTag("cls_challenge_accept_action").performClick()
        pump { token in server.decisions }
        // The decision's JSON is searched for the phone's latitude, not the login device's.
        assertTrue(server.decisions.getValue(token).toString().contains("48.85"))
    }

    @Test
    fun anApprovalTheServerRefusesEndsOnAnErrorAndIsNotRecorded() {
        val (token, _) = challengeFromNotification(-1)
        pump { enabled("cls_challenge_accept_action") }
        // meanwhile the request is answered elsewhere
        server.pending.remove(token)
        compose.onNodeWithTag("cls_challenge_accept_action").performClick()
        pump { compose.onAllNodesWithText("The login request could not be loaded.").fetchSemanticsNodes().isNotEmpty() }
        // A refused approval writes no history entry.
        assertEquals(emptyList<HistoryStatus>(), history().map { it.status })
    }

    /**
     * The challenge activity's own NavHostFragment, found by its container id.
     */
    private fun challengeHost(challenge: ActivityController<ChallengeActivity>) =
        challenge.get().supportFragmentManager.findFragmentById(R.id.navigationHost) as NavHostFragment

    private fun challengeNav(challenge: ActivityController<ChallengeActivity>) = challengeHost(challenge).navController

    /** Waits for the screen [destination] of the challenge activity, then its view [id]. */
    private fun <T : View> shown(challenge: ActivityController<ChallengeActivity>, destination: Int, id: Int): T {
        // The destination id, the primary fragment's class and the view's attachment are all
        // checked, so a fragment left from the previous screen, or one still being created, is
        // never returned.
        val fragment = { challengeHost(challenge).childFragmentManager.primaryNavigationFragment }
        val className = { (challengeNav(challenge).currentDestination as? FragmentNavigator.Destination)?.className }
        pump {
            challengeNav(challenge).currentDestination?.id == destination && fragment()?.javaClass?.name == className() &&
                fragment()?.view?.findViewById<T>(id)?.isAttachedToWindow == true
        }
        return fragment()!!.requireView().findViewById(id)!!
    }

    /**
     * Each digit key is awaited, then pressed by its text.
     */
    private fun typePin(pin: String) = pin.forEach {
        pump { compose.onAllNodesWithText(it.toString()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(it.toString()).performClick()
    }

    /** A login asking for extra authentication while no app lock is set: Allow, then the popup's Continue. */
    private fun setupFromChallenge(): Pair<String, ActivityController<ChallengeActivity>> {
        // No app lock is set here, so accept shows a popup instead of starting the lock activity;
        // its Continue leads into the setup screens.
        val (token, challenge) = challengeFromNotification(-1, option("require_extra_auth"))
        pump { enabled("cls_challenge_accept_action") }
        compose.onNodeWithTag("cls_challenge_accept_action").performClick()
        pump { compose.onAllNodesWithText("This login needs you to unlock the app").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, shadowOf(challenge.get()).nextStartedActivityForResult)
        compose.onNodeWithTag("alert_dialog_confirm_action").performClick()
        return token to challenge
    }

    @Test
    fun aRequestAskingForExtraAuthenticationWithoutAnAppLockSetsOneUpFirst() {
        val (token, challenge) = setupFromChallenge()

        // the PIN row (after Fingerprint); Continue waits for a PIN
        val methods = shown<RecyclerView>(challenge, R.id.dest_setup_auth, R.id.methods_list)
        assertFalse(shown<View>(challenge, R.id.dest_setup_auth, R.id.continue_button).isEnabled)
        methods.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        pump { challengeNav(challenge).currentDestination?.id == R.id.setPinFragment }
        // The PIN is typed twice, once to set it and once to confirm it.
        typePin("1234")
        typePin("1234")
        shown<View>(challenge, R.id.dest_setup_auth, R.id.continue_button).also { assertTrue(it.isEnabled) }.performClick()
        // Once the PIN is saved, the repository reports a lock.
        assertTrue(component.authMethodRepositoryProvider.get().hasPatternLock())

        assertEquals("Account protection is on", shown<TextView>(challenge, R.id.dest_setup_auth_success, R.id.title_text).text)
        shown<View>(challenge, R.id.dest_setup_auth_success, R.id.continue_button).performClick()
        pump { challengeNav(challenge).currentDestination?.id == R.id.clsChallengeFragment }

        // the approval now asks for the new PIN
        pump { enabled("cls_challenge_accept_action") }
        compose.onNodeWithTag("cls_challenge_accept_action").performClick()
        var lock: Intent? = null
        pump { shadowOf(challenge.get()).nextStartedActivityForResult?.also { lock = it.intent } != null }
        assertEquals(AppLockActivity::class.java.name, lock!!.component!!.className)
        assertFalse(token in server.decisions)
    }

    @Test
    fun theSetupOffersFingerprintOnlyWhereBiometricsCanBeUsedAndBackLeavesTheRequest() {
        // Biometrics are reported as unusable, so the method list holds only the PIN row.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val (token, challenge) = setupFromChallenge()
        val methods = shown<RecyclerView>(challenge, R.id.dest_setup_auth, R.id.methods_list)
        assertEquals(1, methods.adapter!!.itemCount)
        assertEquals("PIN", methods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.auth_settings_title)!!.text)

        // Back from setup finishes the challenge without answering it.
        challenge.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(challenge.get().isFinishing)
        assertFalse(token in server.decisions)
    }

    @Test
    fun aVerifiedFingerprintWithoutAPinAsksForOneAndTurnsBothOn() {
        val (_, challenge) = setupFromChallenge()
        val repository = component.authMethodRepositoryProvider.get()
        // Position 0 is the Fingerprint row.
        shown<RecyclerView>(challenge, R.id.dest_setup_auth, R.id.methods_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The biometric prompt succeeds, but no PIN exists yet, so setup moves on to the PIN
        // screen and Fingerprint is not yet stored.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        pump { challengeNav(challenge).currentDestination?.id == R.id.setPinFragment }
        assertFalse(repository.hasAuthMethod("Fingerprint"))
        typePin("1234")
        typePin("1234")
        assertTrue(shown<View>(challenge, R.id.dest_setup_auth, R.id.continue_button).isEnabled)
        assertTrue(repository.hasPatternLock())
        // Both methods are on only once the PIN is confirmed.
        assertTrue(repository.hasAuthMethod("Fingerprint"))
    }
}
