package app.wear.challenge

import android.content.Context
import app.di.AppComponent
import app.text.PermissionRequestType
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.notifications.service.NpMessagingService
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeDetailsPayloadOuterClass.ChallengeDetailsPayload
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import start.Host
import wear.nodes.CapabilityType
import wear.settings.model.WatchAppSettings
import wearable.SimulatedWatch

/** A login push that arrives with the app in the background reaches the watches too. */
@RunWith(RobolectricTestRunner::class)
class WatchForwardingFlowTest {
    private val context: Context = Host.prepare()
    private val component = (context as NpApplication).generatedComponent() as AppComponent

    @After
    fun finish() = Host.finish()

    @Test
    fun aLoginPushInTheBackgroundIsForwardedToTheWatch() {
        // Forwarding settings are saved before the watch is connected and the push arrives.
        runBlocking { component.companionSettingsRepositoryProvider.get().saveSettingsLocked(WatchAppSettings(true, true, false, 6)).getOrThrow() }
        val watch = SimulatedWatch("watch-1", capabilities = setOf(CapabilityType.WEAR_APP.value)).also { component.wearableProvider.get().connect(it) }
        // The data entry is a JSON string holding the token, the user, the IP and a 90 s timeout,
        // with request and server time both 0.
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com").addData(
            "data",
            """{"requestToken":"tok-1","user_id":"u1","user_email":"me@example.com","remote_ip":"10.0.0.1","request_time":0,"request_timeout":90,"server_time":0}"""
        ).build()

        // create() runs the service's onCreate before the message is delivered.
        Robolectric.buildService(NpMessagingService::class.java).create().get().onMessageReceived(push)
        // Up to 250 rounds of looper idling and 20 ms sleeps, about 5 s. return@repeat ends only
        // the current round, so once a message arrives the remaining rounds do nothing.
        repeat(250) {
            if (watch.received.isNotEmpty()) return@repeat
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val (path, bytes) = watch.received.single()
        assertEquals(PermissionRequestType.ONGOING_CHALLENGE.value, path)
        // The payload must carry the token from the push.
        assertEquals("tok-1", ChallengeDetailsPayload.parseFrom(bytes).authenticationDetails.requestToken)
    }
}
