/*
 * Runs the push login flow against a local auth server, building the app's real pieces by hand:
 * preferences whose debugUrl points at the server, the authenticator database, the TOTP
 * repository, the network provider, the notification manager and the device registrar. Device
 * credentials have to be obtained before anything else. challenge() then pairs user u1, adds its
 * account and loads a login request into the challenge view model. The tests answer or ignore that
 * request, then check the decision the server stored, the navigation command sent and the history
 * rows written.
 */
package app.push

import start.runPumpingMainLooper
import accountsync.AccountSyncer
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsProvider
import app.analytics.CloudSyncAnalytics
import app.analytics.MfaAuthAnalytics
import app.database.AuthHistoryRepository
import app.database.HistoryStatus
import app.database.Totp
import app.database.TotpRepository
import app.network.api.ClsApiFactory
import app.network.api.ClsNetProvider
import app.network.api.attachUser
import app.prefs.NpPreferences
import app.location.LocationProvider
import app.ui2.Navigator
import com.dranenix.authenticator.ui.activity.login.base.ActionClsChallengeFragmentToResultFragment
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeViewModel
import com.dranenix.authenticator.ui.result.ResultType
import app.requestinfo.ClsRequestInfoLoader
import authserver.AuthServerStandIn
import com.dranenix.authenticator.cloudsync.BackupNotifier
import com.dranenix.authenticator.database.authenticator.buildAuthenticatorDatabase
import com.dranenix.authenticator.manager.TotpParser
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import hotp.HotpGenerator
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import notification.PushNotificationManager
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import totp.PreferenceTimeProvider
import totp.TimeProvider
import totp2.TotpGenerator
import wear.sync.Logger
import wearable.WearableStandIn
import start.Host

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushLoginTest {
    private val context = ApplicationProvider.getApplicationContext<Application>().also {
        // Granted at install on a device (a normal permission); Segment checks it.
        shadowOf(it).grantPermissions(Manifest.permission.INTERNET)
    }
    private val server = AuthServerStandIn()
    /**
     * debugUrl is written here, and property initializers run in declaration order, so the API
     * factory built below already sends its calls to the local server.
     */
    private val prefs = NpPreferences(context.getSharedPreferences("np", 0)).apply { putString("debugUrl", server.baseUrl) }
    private val db = buildAuthenticatorDatabase(context, prefs, Gson())
    /**
     * Each wallClockMillis call returns the current value and then adds one (5000, then 5001, and
     * so on), so two readings in a row never match. elapsedRealtime stays at 0.
     */
    private val clock = object : TimeProvider {
        var now = 5_000L
        override fun wallClockMillis() = now++
        override fun elapsedRealtime() = 0L
    }
    private val totps = TotpRepository(
        db.totpDao(),
        { "push-id" },
        { BackupNotifier { _, _ -> } },
        WearableStandIn(context).let { AccountSyncer(WearMessageCommunicator(it.messageClient, Dispatchers.Unconfined), ConnectedWearNodesProvider(it.nodeClient, it.capabilityClient, Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined)) },
        clock,
        Dispatchers.IO,
    )
    private val api = ClsNetProvider(ClsApiFactory(Gson(), OkHttpClient(), prefs), PreferenceTimeProvider(prefs), "Test Phone", Dispatchers.IO)
    private val analytics = AnalyticsProvider(context, prefs)
    /**
     * A FirebaseApp with minimal options is initialized first so that
     * FirebaseMessaging.getInstance() can return an instance. close() clears it again for the next
     * test.
     */
    private val notifications = PushNotificationManager(
        context,
        context.getSystemService(NotificationManager::class.java)!!,
        prefs,
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").setGcmSenderId("1").build())
            .let { FirebaseMessaging.getInstance() },
        CloudSyncAnalytics(analytics),
        Dispatchers.IO,
    )
    /**
     * The registrar ties together the accounts, the stored credentials, the API and the
     * notification manager, and generates codes from the counting clock.
     */
    private val registrar = PushDeviceRegistrar(totps, prefs, api, notifications, TotpGenerator(HotpGenerator, clock, Logger(prefs)), CoroutineScope(Dispatchers.IO))

    @After
    fun close() {
        db.close()
        Host.shutdownAnalytics(analytics)
        server.close()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun `the push token registers the device and the accounts are uploaded to it`() {
        // FCM has no Play services here, so the token stored when FCM last gave one is sent
        prefs.putString("pushToken", "fcm-token")
        // Uses the stored token and the account email, and must create a device on the server that
        // carries that token.
        val device = runPumpingMainLooper { registrar.getDeviceCredentials("me@example.com", false) }
        assertEquals("fcm-token", server.devices.getValue(device.deviceId).notificationId)
        // The new device id is also kept in preferences under device_id, where later calls read it
        // from.
        assertEquals(device.deviceId, prefs.getStringOrNull("device_id"))

        runPumpingMainLooper { totps.createFromParsed(TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA1, null), "u1", null) }
        // Registering again after an account exists renews the secret and uploads the account
        // list.
        runPumpingMainLooper { registrar.registerDevice() }
        // the credentials were renewed and the account list went up with them
        val renewed = server.devices.getValue(prefs.getStringOrNull("device_id")!!)
        // The renewed device must be found under the id now in preferences, with the secret that
        // was stored locally.
        assertEquals(prefs.getStringOrNull("device_secret"), renewed.secret)
        assertEquals("push-id", renewed.accounts.single().get("account_id").asString)
        assertEquals("Example", renewed.accounts.single().get("issuer").asString)
    }

    /**
     * Declared among the helpers but still initialized at construction, after db, so it writes to
     * the same database.
     */
    private val history = AuthHistoryRepository(db.authHistoryDao(), clock, Dispatchers.IO)
    private val navigator = Navigator()

    /**
     * Checks the condition first, then advances main-looper time by 50 ms and sleeps 5 ms of real
     * time so IO-dispatcher work can progress. After 400 rounds (20 s of looper time) it fails.
     */
    private fun pump(until: () -> Boolean) {
        repeat(400) {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
        throw AssertionError("still waiting")
    }

    /** A paired push account (user u1) and the challenge screen's model on a login request of u1 it was sent. */
    private fun challenge(): ClsChallengeViewModel {
        prefs.putString("pushToken", "fcm-token")
        val device = runPumpingMainLooper { registrar.getDeviceCredentials(null, false) }
        // Binds the device to user u1 with a pairing token issued by the server, so the server can
        // send login requests for u1.
        runPumpingMainLooper { api.attachUser(device.deviceId, device.deviceSecret, server.issuePairingToken("u1", "me@example.com")) }
        runPumpingMainLooper { totps.createFromParsed(TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA1, null), "u1", null) }
        val deviceInfo = JsonObject().apply {
            addProperty("browser_type", "Firefox"); addProperty("platform_type", "Linux"); addProperty("city", "Oslo")
            addProperty("country_name", "Norway"); addProperty("remote_ip", "10.0.0.1")
        }
        val token = server.requestLogin("u1", deviceInfo)
        // A clock that follows real time for ChallengeTimer, while the loader keeps the counting
        // test clock.
        val realTime = object : TimeProvider {
            override fun wallClockMillis() = System.currentTimeMillis()
            override fun elapsedRealtime() = 0L
        }
        val loader = ClsRequestInfoLoader(api, totps, prefs, clock, notifications, MfaAuthAnalytics(analytics))
        return ClsChallengeViewModel(
            loader, api, registrar, prefs, history, MfaAuthAnalytics(analytics), LocationProvider(context), navigator, notifications, ChallengeTimer(realTime)
        ).apply {
            // Loads the request; the loader must reach Processed before the model's requestInfo is
            // read.
            load(token, "general", true)
            // once loaded, the request is taken (its token marked processed)
            pump { loadState.value is ClsRequestInfoLoader.State.Processed }
            assertEquals(token, requestInfo.requestToken)
        }
    }

    /**
     * Takes at most one pending navigation command without waiting, so each call consumes it. It
     * gives null when nothing was sent or the command is not NavigateTo, otherwise the result type
     * of the result-screen action.
     */
    private fun result() = (navigator.commandChannel.tryReceive().getOrNull() as? Navigator.NavigationCommand.NavigateTo)
        ?.navDirections?.let { (it as ActionClsChallengeFragmentToResultFragment).type }

    /**
     * Reads u1's history rows straight from the DAO while pumping the main looper.
     */
    private fun rows() = runPumpingMainLooper { db.authHistoryDao().getByClsId("u1") }

    @Test
    fun `allow sends the approval and writes an ACCEPTED row, deny a REJECTED one`() {
        val allowed = challenge()
        allowed.onAuthenticate()
        var shown: ResultType? = null
        // Pumps until a result command arrives and stores its type.
        pump { result()?.also { shown = it } != null }
        assertEquals(ResultType.DONE, shown)
        // The server keeps each decision by request token; approval stores authenticated as true.
        assertTrue(server.decisions.getValue(allowed.requestInfo.requestToken).get("authenticated").asBoolean)
        assertEquals(listOf(HistoryStatus.ACCEPTED), rows().map { it.status })
        assertEquals(listOf("10.0.0.1", "Firefox Linux", "Oslo, Norway"), rows().single().let { listOf(it.ip, it.device, it.location) })

        // A second, separate request for the same user on the same device and registrar.
        val denied = challenge()
        denied.onReject()
        pump { result()?.also { shown = it } != null }
        assertEquals(ResultType.REJECTED, shown)
        assertFalse(server.decisions.getValue(denied.requestInfo.requestToken).get("authenticated").asBoolean)
        // newest first
        assertEquals(listOf(HistoryStatus.REJECTED, HistoryStatus.ACCEPTED), rows().map { it.status })
    }

    @Test
    fun `a request left unanswered for 90 s expires`() {
        challenge()
        // 89 s of looper time is still within the 90 s limit, so no result has been sent yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(89))
        assertEquals(null, result())
        // Two more seconds take the request past 90 s, so an EXPIRED result and a NO_RESPONSE row
        // follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var shown: ResultType? = null
        pump { result()?.also { shown = it } != null }
        assertEquals(ResultType.EXPIRED, shown)
        assertEquals(listOf(HistoryStatus.NO_RESPONSE), rows().map { it.status })
    }

    @Test
    fun `a login request for an account not on this phone is an error naming the user`() {
        prefs.putString("pushToken", "fcm-token")
        val device = runPumpingMainLooper { registrar.getDeviceCredentials(null, false) }
        // Pairs u2 but adds no account for it, so the request names a user with no account on this
        // phone.
        runPumpingMainLooper { api.attachUser(device.deviceId, device.deviceSecret, server.issuePairingToken("u2", "other@example.com")) }
        val loader = ClsRequestInfoLoader(api, totps, prefs, clock, notifications, MfaAuthAnalytics(analytics))
        loader.load(server.requestLogin("u2"), true)
        pump { loader.state.value is ClsRequestInfoLoader.State.Error }
        // The error carries code -2 and the email the server paired with u2.
        assertEquals(ClsRequestInfoLoader.State.Error(-2, "other@example.com"), loader.state.value)
    }
}
