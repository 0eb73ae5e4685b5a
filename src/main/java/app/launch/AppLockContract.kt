/*
 * Turns LaunchParams into an explicit intent for AppLockActivity, carried in one extra, and maps
 * the returned code to a LockResult: RESULT_OK yields success, 1067 yields locked out, and every
 * other code, cancel included, yields canceled.
 */
package app.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

import com.dranenix.authenticator.ui.authentication.AppLockActivity

class AppLockContract : ActivityResultContract<AppLockActivity.LaunchParams, AppLockActivity.LockResult>() {

    override fun createIntent(context: Context, input: AppLockActivity.LaunchParams): Intent =
        Intent(context, AppLockActivity::class.java).apply {
            putExtra("extra_app_lock_params", input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): AppLockActivity.LockResult =
        when (resultCode) {
            Activity.RESULT_OK -> {
                // The auth type is null when the activity returned no intent or set no auth type
                // extra.
                AppLockActivity.LockResult.SuccessResult(
                    intent?.getStringExtra("AUTH_TYPE_EXTRA")
                )
            }

            1067 -> {
                AppLockActivity.LockResult.LockedOutResult
            }

            else -> {
                AppLockActivity.LockResult.CanceledResult
            }
        }
}
