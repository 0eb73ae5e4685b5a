package com.dranenix.authenticator.ui.activity.login.base

import android.content.Context
import android.content.Intent
import android.os.Looper
import app.database.Totp
import app.di.AppComponent
import app.network.api.attachUser
import authserver.AuthServerStandIn
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.manager.TotpParser
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import androidx.startup.InitializationProvider
import com.dranenix.authenticator.notifications.service.NpMessagingService
import com.dranenix.authenticator.ui.MainActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val context: Context = Host.prepare().also {
        // Installed at process start on a device: starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, it.packageName + ".androidx-startup")
    }

    private val server = AuthServerStandIn()
    private val component = (context as NpApplication).generatedComponent() as AppComponent

    @After
    fun finish() {
        Host.finish()
        server.close()
    }

    /** Runs [block] off the main thread while pumping the main looper, where retries wait. */
    private fun <T> run(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    private fun push(token: String) = RemoteMessage.Builder("sender@fcm.googleapis.com").addData(
        "data",
        """{"requestToken":"$token","user_id":"u1","user_email":"me@example.com","browser_type":"Firefox","platform_type":"Linux",""" +
            """"city":"Oslo","country_name":"Norway","remote_ip":"10.0.0.1","request_time":0,"request_timeout":90,"server_time":0}"""
    ).build()

    /** The challenge screen's intent the service starts for a push that arrives with the app in front. */
    private fun pushInFront(token: String): Intent {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        Robolectric.buildService(NpMessagingService::class.java).create().get().onMessageReceived(push(token))
        return shadowOf(context as android.app.Application).nextStartedActivity
    }

    @Test
    fun aLoginPushWithTheAppInFrontOpensTheChallengeScreen() {
        val started = pushInFront("tok-1")
        assertEquals(ChallengeActivity::class.java.name, started.component!!.className)
        assertEquals("tok-1", started.getStringExtra("clsToken"))
    }

    @Test
    fun aLoginRequestPendingWhenTheAppStartsOpensTheChallengeScreen() {
        val prefs = component.appPreferences.get()
        prefs.putString("debugUrl", server.baseUrl)
        prefs.putString("pushToken", "fcm-token")
        prefs.putBoolean("tutorialSeen", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Meanwhile a push account of user u1 is paired, who is asked to approve a login
        val device = run { component.pushDeviceRegistrarProvider.get().getDeviceCredentials(null, false) }
        run { component.clsNetProvider.get().attachUser(device.deviceId, device.deviceSecret, server.issuePairingToken("u1", "me@example.com")) }
        run {
            component.totpRepositoryProvider.get().createFromParsed(
                TotpParser.TotpResult("JBSWY3DPEHPK3PXP", "Example", "me@example.com", 30, 6, Totp.HashAlgorithm.SHA1, null), "u1", null)
        }
        server.requestLogin("u1")

        // The app comes to the front again
        main.pause().stop().restart().start().resume()
        var started: Intent? = null
        repeat(200) {
            started = started ?: shadowOf(context as android.app.Application).nextStartedActivity
            if (started != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(ChallengeActivity::class.java.name, started!!.component!!.className)
        assertEquals("", started!!.getStringExtra("clsRequest"))
    }
}
