/*
 * Checks that an error logged through CrashlyticsLogger is recorded while the analytics preference
 * is on, and dropped once it is off. It does this by counting Robolectric log lines under the
 * Crashlytics tag.
 */
package app.analytics2

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.BaseApplication
import app.prefs.NpPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AndroidJUnit4::class)
class CrashlyticsSyncTest {
    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val prefs = NpPreferences(app.getSharedPreferences("analytics", 0))

    @After
    fun finish() {
        // Firebase's apps are kept in a static map that the next test's application would find.
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun exceptionsReachCrashlyticsOnlyWhileAnalyticsIsOn() {
        // A default Firebase app is made with minimal options only when the application's start
        // did not already create one; initializing the same name twice would throw.
        if (FirebaseApp.getApps(app).none { it.name == FirebaseApp.DEFAULT_APP_NAME }) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("k").setProjectId("p").build())
        }
        val logger = CrashlyticsLogger(CrashlyticsAnalyticsSync(app, prefs))
        // What the application's start recorded (through its own Crashlytics sink) is left out.
        val before = ShadowLog.getLogsForTag("FirebaseCrashlytics").size
        fun recorded() = ShadowLog.getLogsForTag("FirebaseCrashlytics").size - before

        logger.logError("tagtest", "m", RuntimeException("one"))
        assertEquals(1, recorded())
        // With the preference off, the second error must not be recorded, so the count stays at 1.
        prefs.putBoolean("analyticsEnabled", false)
        logger.logError("tagtest", "m", RuntimeException("two"))
        assertEquals(1, recorded())
    }
}
