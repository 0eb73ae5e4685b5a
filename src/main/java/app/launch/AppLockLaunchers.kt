/*
 * Shortcut for launching the app lock; with no argument it sends a default LaunchParams.
 */
package app.launch

import androidx.activity.result.ActivityResultLauncher
import com.dranenix.authenticator.ui.authentication.AppLockActivity

fun ActivityResultLauncher<AppLockActivity.LaunchParams>.launchAppLock(
    input: AppLockActivity.LaunchParams = AppLockActivity.LaunchParams()
) {
    launch(input)
}
