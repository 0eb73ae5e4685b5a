package com.dranenix.authenticator.ui.activity.login.base

import android.content.Context
import android.content.Intent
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

    @After
    fun finish() = Host.finish()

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
}
