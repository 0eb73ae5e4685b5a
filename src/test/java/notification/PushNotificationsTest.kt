package notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.coroutines.ClientScope
import app.model.WearSettingsStore
import app.requestinfo.ChallengeManager
import app.timing.TimeoutCalculator
import app.wear.challenge.OngoingChallengeNotificationForWatchRepository
import app.wear.data.WearDataCommunicator
import app.wear.factory.WearCompanionSettingsFactory
import app.wear.settings.WearCompanionSettingsRepository
import com.dranenix.authenticator.notifications.service.NpMessagingService
import com.dranenix.authenticator.ui.activity.login.base.ChallengeActivity
import com.google.firebase.messaging.RemoteMessage
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import mapper.ChallengeDetailsMapper
import mapper.ChallengeTypeMappings
import org.robolectric.Robolectric
import totp.TimeProvider
import wearable.WearableStandIn
import app.analytics.AnalyticsProvider
import app.analytics.CloudSyncAnalytics
import app.prefs.NpPreferences
import com.dranenix.authenticator.notifications.broadcast.ClearNotificationsBroadcastReceiver
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import receiver.ClearNotificationsReceiverInjector

/** The application's component as far as the receiver needs it: it injects the notification manager. */
class ReceiverTestApplication : Application(), GeneratedComponentManager<Any> {
    private val prefs by lazy { NpPreferences(getSharedPreferences("np", 0)) }
    val analytics by lazy { AnalyticsProvider(this, prefs) }
    val notifications by lazy {
        PushNotificationManager(
            this,
            getSystemService(NotificationManager::class.java)!!,
            prefs,
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
                .let { FirebaseMessaging.getInstance() },
            CloudSyncAnalytics(analytics),
            Dispatchers.IO,
        )
    }

    override fun generatedComponent(): Any = object : ClearNotificationsReceiverInjector {
        override fun injectClearNotificationsReceiver(receiver: ClearNotificationsBroadcastReceiver) {
            receiver.notificationManager = notifications
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ReceiverTestApplication::class)
class PushNotificationsTest {
    private val app = ApplicationProvider.getApplicationContext<ReceiverTestApplication>().also {
        // Granted at install on a device (a normal permission); Segment checks it.
        shadowOf(it).grantPermissions(Manifest.permission.INTERNET)
    }

    private val clock = object : TimeProvider {
        override fun wallClockMillis() = System.currentTimeMillis()
        override fun elapsedRealtime() = 0L
    }

    @After
    fun close() {
        FirebaseApp.clearInstancesForTest()
        // Segment allows one client per tag in a process.
        app.analytics.client.shutdown()
    }

    @Test
    fun `the dismiss broadcast clears the shown notification`() {
        app.notifications.showNotification(DefaultPushNotification(app).setContentTitle("Login request") as BaseNotification)
        val shadow = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, shadow.allNotifications.size)

        // What the notification's Dismiss action sends
        app.sendBroadcast(Intent(app, ClearNotificationsBroadcastReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadow.allNotifications.size)
    }

    private val watchForwarding = WearableStandIn(app).let { dataLayer ->
        val communicator = WearDataCommunicator(dataLayer.dataClient, Dispatchers.Unconfined)
        OngoingChallengeNotificationForWatchRepository(
            WearCompanionSettingsRepository(communicator, WearSettingsStore(communicator), ClientScope(Dispatchers.Unconfined), WearCompanionSettingsFactory { 6 }),
            WearMessageCommunicator(dataLayer.messageClient, Dispatchers.Unconfined),
            ConnectedWearNodesProvider(dataLayer.nodeClient, dataLayer.capabilityClient, Dispatchers.Unconfined),
            ChallengeDetailsMapper(ChallengeTypeMappings(), Dispatchers.Unconfined),
            clock,
            DateFormat.getTimeInstance(DateFormat.SHORT),
            TimeoutCalculator(java.time.Clock.systemUTC()),
            CoroutineScope(Dispatchers.Unconfined),
        )
    }

    private fun service(processState: Lifecycle.State) = Robolectric.buildService(NpMessagingService::class.java).get().apply {
        val process = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = processState }
        }
        challengeManager = ChallengeManager(
            app,
            ChallengeManager.RequestRepository(NpPreferences(app.getSharedPreferences("np", 0)), CoroutineScope(Dispatchers.Unconfined)),
            ChallengeManager.AppStateTracker(process),
            clock,
            DateFormat.getTimeInstance(DateFormat.SHORT),
            app.notifications,
            watchForwarding,
        )
    }

    private fun push(token: String) = RemoteMessage.Builder("sender@fcm.googleapis.com").addData(
        "data",
        """{"requestToken":"$token","user_id":"u1","user_email":"me@example.com","browser_type":"Firefox","platform_type":"Linux",""" +
            """"city":"Oslo","country_name":"Norway","remote_ip":"10.0.0.1","request_time":0,"request_timeout":90,"server_time":0}"""
    ).build()

    @Test
    fun `a login push shows the challenge notification once, or opens the challenge screen in front`() {
        val inBackground = service(Lifecycle.State.CREATED)
        inBackground.onMessageReceived(push("tok-1"))
        val shadow = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = shadow.allNotifications.single()
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ChallengeActivity::class.java.name, opens.component!!.className)
        assertEquals("tok-1", opens.getStringExtra("clsToken"))
        // the same request delivered again is dropped
        app.notifications.cancelAllNotifications()
        inBackground.onMessageReceived(push("tok-1"))
        service(Lifecycle.State.CREATED).onMessageReceived(push("tok-1"))
        assertEquals(0, shadow.allNotifications.size)

        service(Lifecycle.State.RESUMED).onMessageReceived(push("tok-2"))
        assertEquals(0, shadow.allNotifications.size)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ChallengeActivity::class.java.name, started.component!!.className)
        assertEquals("tok-2", started.getStringExtra("clsToken"))
    }
}
