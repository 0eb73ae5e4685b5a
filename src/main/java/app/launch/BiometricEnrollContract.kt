/*
 * Asks the system biometric enrollment screen to open with an allowed-authenticators extra. It
 * takes no input, and parseResult ignores both the result code and the intent, so callers only
 * learn that the screen closed, not whether enrollment succeeded.
 */
package app.launch

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class BiometricEnrollContract : ActivityResultContract<Void?, Unit>() {

    override fun createIntent(context: Context, input: Void?): Intent {
        val intent = Intent("android.settings.BIOMETRIC_ENROLL").apply {
            putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15)
        }
        // Falls back to the general settings screen when enrollment cannot be opened.
        return intent.resolveActivity(context.packageManager)?.let {
            intent
        } ?: Intent("android.settings.SETTINGS")
    }

    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}
