package app.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import app.di.BaseApplication

/**
 * The app's own part of ExternalAppHelper (the rest of that file is library residue and stays
 * out of the build): intents to the companion password manager. The delegate is the application.
 */
class ExternalAppHelper(@JvmField val delegate: Any) {

    /**
     * Starts an implicit Intent for the given action (DEFAULT category +
     * NEW_TASK flag). If no activity handles it, tries to launch the
     * password manager app's main activity instead; failures there are ignored.
     */
    fun openAppIntent(action: String) {
        val app = delegate as BaseApplication
        val intent = Intent(action).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            // Starting an activity outside an Activity context needs NEW_TASK, or startActivity
            // throws.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            app.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // Swallows every failure of the fallback; a null launch intent, when the package is
            // not installed, skips the start.
            runCatching {
                app.packageManager.getLaunchIntentForPackage("com.dranenix.lpandroid")?.run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    app.startActivity(this)
                }
            }
        }
    }

    /** The debug section's "Open Go Premium in PWM": the companion's go-premium screen. */
    fun openGoPremiumScreenInPwm() {
        openAppIntent("com.dranenix.lpandroid.action.SHOW_GO_PREMIUM")
    }
}
