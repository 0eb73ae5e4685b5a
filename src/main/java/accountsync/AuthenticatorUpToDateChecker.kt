package accountsync

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.tasks.await
import logging.Logger2

/**
 * Asks the Play Store whether a newer version of the app is available. When the store cannot
 * answer (for example a build not installed from it), the app counts as up to date.
 */
class AuthenticatorUpToDateChecker(private val appUpdateManager: AppUpdateManager) {
    suspend fun isUpToDate(): Boolean = try {
        appUpdateManager.appUpdateInfo.await().updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
    } catch (e: Exception) {
        Logger2.logException("tagupdate", e)
        true
    }
}
