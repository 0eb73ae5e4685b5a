package statusbar

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Sets how the status bar of [activity] draws its icons.
 */
class StatusBarController(private val activity: Activity) {
    /** True draws dark icons for a light background; false draws light icons. */
    fun setLightStatusBar(light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }
}
