/*
 * Reports the Wear SDK version, or 0 on devices that are not watches.
 */
package wear

import android.os.Build
import app.di.BaseApplication
import com.google.wear.Sdk

class WearSdkProbe(val context: BaseApplication) {

    fun getWearSdkVersion(): Int {
        if (!WearDetector.isWatch(context)) {
            return 0
        }
        // UPSIDE_DOWN_CAKE is API 34, so a watch on API 33 also gets 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Sdk.VERSION.WEAR_SDK_INT
        } else {
            // Handle older version scenarios
            0
        }
    }
}
