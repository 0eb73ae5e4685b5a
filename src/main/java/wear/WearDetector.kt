package wear

import android.content.pm.PackageManager
import app.di.BaseApplication

object WearDetector {
    /**
     * Returns true if the app is running on a Wear OS device.
     */
    fun isWatch(context: BaseApplication): Boolean {
        // Checks only the declared system feature, not the OS version.
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)
    }
}
