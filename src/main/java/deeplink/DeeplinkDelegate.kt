package deeplink

import android.content.Intent
import app.backup.BackupRepository
import app.ui2.Navigator
import applock.AppLock
import kotlinx.coroutines.CoroutineScope

/**
 * Holds a deep link (an otpauth:// account or a QR-backup link) until the app is unlocked, then
 * opens the screen it asks for; the wait runs in [scope], outside any screen.
 */
class DeeplinkDelegate(
    val appLock: AppLock,
    val navigator: Navigator,
    val qrBackupMatcher: BackupRepository,
    val scope: CoroutineScope,
) {
    enum class DeeplinkAction {
        ADD_TOTP_ACCOUNT,
        IMPORT_QR_BACKUP,
    }

    suspend fun handleDeeplinkAfterUnlock(action: DeeplinkAction, intent: Intent) {
        HandleDeeplinkAfterUnlock(this, action, intent)()
    }
}
