package start

import android.Manifest
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dranenix.authenticator.NpApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the device does before the launcher activity starts and Robolectric leaves out: it grants
 * the manifest's normal permissions and installs the manifest's content providers (here
 * firebase-common's FirebaseInitProvider, which creates the default Firebase app). The analytics
 * client's hosts point at this machine, where nothing listens.
 */
object Host {
    fun prepare(): Context {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.USE_BIOMETRIC)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, context.packageName + ".firebaseinitprovider")
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("analyticsApiHost", "127.0.0.1:9")
            .putString("analyticsSettingsUrl", "http://127.0.0.1:9/")
            .commit()
        return context
    }

    /**
     * What ends with the process on a device and outlives a test here: Firebase's apps and
     * Segment's client tags are kept in static collections, which the next test's application
     * would find taken.
     */
    fun finish() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        FirebaseApp.clearInstancesForTest()
        ((application as NpApplication).generatedComponent() as AppComponent).analyticsProvider.get().client.shutdown()
    }
}
