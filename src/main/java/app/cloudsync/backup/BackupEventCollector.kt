package app.cloudsync.backup

import android.content.Intent
import app.extensions.openUrl
import base.ComponentActivityBase
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker
import kotlinx.coroutines.flow.FlowCollector

internal class BackupEventCollector<T>(
    private val backupContext: BackupContext,
    private val activity: ComponentActivityBase,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val activity = activity
        when (val event = value as BackupEvent) {
            is BackupEvent.OpenEnableMfaGuide -> {
                val url = activity.getString(R.string.cloud_sync_mfa_kb)
                openUrl(activity, url)
            }

            is BackupEvent.OpenEnableCloudBackupGuide -> {
                val url = activity.getString(R.string.cloud_sync_backup_kb)
                openUrl(activity, url)
            }

            is BackupEvent.OpenLastPassPwmToSwitchUser -> {
                val token = event.token
                val intent = Intent("com.dranenix.lpandroid.CLOUD_SYNC_LOGIN_ACTION")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.putExtra("version", 2)
                intent.putExtra("token", token)

                activity.startActivity(intent)
            }

            is BackupEvent.OpenLastPassPwmToRepromptUser -> {
                val token = event.token
                CloudSyncSessionChecker.CloudSyncIntents.openCloudSyncConfirmation(activity, token)
            }
        }
    }
}
