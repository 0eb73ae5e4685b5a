package start

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.Choreographer
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsProvider
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.MainActivity
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

/**
 * What the device does before the launcher activity starts and Robolectric leaves out: it grants
 * the manifest's normal permissions and installs the manifest's content providers (here
 * firebase-common's FirebaseInitProvider, which creates the default Firebase app). The analytics
 * client's hosts and the push-login server (the pending-request check at each start) and the icon
 * server point at this machine, where nothing listens.
 */
object Host {
    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity as the launcher does; [finish] closes it again. */
    fun startMainActivity(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    fun prepare(): Context {
        releaseUiDispatcher()
        forgetEarlierActivities()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.USE_BIOMETRIC)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, context.packageName + ".firebaseinitprovider")
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("analyticsApiHost", "127.0.0.1:9")
            .putString("analyticsSettingsUrl", "http://127.0.0.1:9/")
            .putString("debugUrl", "http://127.0.0.1:9/authentication/api/v2/")
            .putString("bigIconUrl", "http://127.0.0.1:9/")
            // The security checkup's promotion on Home as handled (HomePromotionTest shows it).
            .putInt("mitaLinAlertCount", -1)
            .commit()
        return context
    }

    /**
     * AppCompat keeps every activity's delegate in a static set, which outlives a test's
     * application here: a night-mode or locale change would recreate the activities of earlier
     * tests (and their screens would report to analytics clients long shut down).
     */
    private fun forgetEarlierActivities() {
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>
        synchronized(AppCompatDelegate::class.java.getDeclaredField("sActivityDelegatesLock").apply { isAccessible = true }.get(null)!!) {
            delegates.clear()
        }
    }

    /**
     * Robolectric empties the main looper's queue between tests. A dispatch that Compose's UI
     * dispatcher posted just before (a snapshot written by a coroutine that outlived its test) is
     * lost with it, and the dispatcher, which posts once and then waits for it, is stuck for the
     * rest of the run: no snapshot change is applied and Compose never gets idle. Whatever it holds
     * runs here.
     */
    fun releaseUiDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback")
            .apply { isAccessible = true }.get(dispatcher) as Choreographer.FrameCallback
        callback.doFrame(System.nanoTime())
        Snapshot.sendApplyNotifications()
    }

    /**
     * What ends with the process on a device and outlives a test here: Firebase's apps and
     * Segment's client tags are kept in static collections, which the next test's application
     * would find taken.
     */
    fun finish() {
        // A screen left open (Home's countdown, a progress circle) would keep animating into the
        // next test's compose rule, which then never sees the app idle.
        started.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        started.clear()
        ShadowLooper.idleMainLooper()
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        FirebaseApp.clearInstancesForTest()
        val component = (application as NpApplication).generatedComponent() as AppComponent
        // The process ends here on a device: work the app launched in its own scope (a backup, an
        // upload) stops before the analytics client it reports to is shut down.
        component.applicationScopeProvider.get().cancel()
        shutdownAnalytics(component.analyticsProvider.get())
    }

    /**
     * Segment starts its client asynchronously: its executor fetches the project settings, then
     * posts the making of its integrations to the main looper, and each event queued after it
     * posts a run over those integrations there too. Robolectric empties the main looper between
     * tests, so a client shut down mid-start could lose the first post while a later one lands in
     * the next test and runs over integrations never made (a NullPointerException inside Segment
     * there). The client's start and the work queued before it therefore end here on the main
     * looper (a callback queued behind them on the same executor), and only then is the client
     * shut down (one client per tag in a process).
     */
    fun shutdownAnalytics(analytics: AnalyticsProvider) {
        val started = CountDownLatch(1)
        analytics.client.onIntegrationReady<Any>("Segment.io") { started.countDown() }
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!started.await(5, TimeUnit.MILLISECONDS)) {
            check(System.nanoTime() < deadline) { "the analytics client did not start" }
            shadowOf(Looper.getMainLooper()).idle()
        }
        analytics.client.shutdown()
    }
}

val FragmentActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

/** Runs the main looper until [id] is the current destination (the start routing reads the database off it). */
fun FragmentActivity.awaitDestination(id: Int) {
    repeat(250) {
        ShadowLooper.idleMainLooper()
        if (navController.currentDestination?.id == id) return
        Thread.sleep(20)
    }
    assertEquals(id, navController.currentDestination?.id)
}

/** A PNG of the QR code of [text] in the cache, as the photo picker hands it over. */
fun qrImage(context: Context, text: String): android.net.Uri {
    val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
    val image = java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB)
    for (y in 0 until 300) for (x in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
    val file = java.io.File(context.cacheDir, "qr.png")
    javax.imageio.ImageIO.write(image, "png", file)
    return android.net.Uri.fromFile(file)
}

/**
 * Runs [block] off the main thread while pumping the main looper [step] at a time, where retries
 * wait and handlers run.
 */
fun <T> runPumpingMainLooper(step: Duration = Duration.ofMillis(100), block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(5)
    }
    return runBlocking { result.await() }
}
