/*
 * Computed once: true when the lowercased build fingerprint equals "robolectric" exactly.
 */
package app.graphics2

import android.os.Build
import java.util.Locale

object RobolectricDetector {
    @JvmField
    val isRobolectric: Boolean = Build.FINGERPRINT.toLowerCase(Locale.ROOT) == "robolectric"
}
