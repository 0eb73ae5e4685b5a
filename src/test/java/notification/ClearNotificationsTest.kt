package notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import start.Host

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
class ClearNotificationsTest {
    private val app = ApplicationProvider.getApplicationContext<ReceiverTestApplication>().also {
        // Granted at install on a device (a normal permission); Segment checks it.
        shadowOf(it).grantPermissions(Manifest.permission.INTERNET)
    }

    @After
    fun close() {
        FirebaseApp.clearInstancesForTest()
        Host.shutdownAnalytics(app.analytics)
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
}
