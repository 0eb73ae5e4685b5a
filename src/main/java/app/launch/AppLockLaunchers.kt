package app.launch

import com.dranenix.authenticator.ui.authentication.AppLockActivity

/**
 * Falls back to a fresh LaunchParams() when the caller passes none.
 */
fun e.c_2<AppLockActivity.LaunchParams>.launchAppLock(
    input: AppLockActivity.LaunchParams = AppLockActivity.LaunchParams()
) {
    a(input)
}
