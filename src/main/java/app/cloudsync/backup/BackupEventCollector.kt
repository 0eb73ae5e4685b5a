/*
 * Performs each BackupEvent as an activity launch. The two guide events open URLs read from string
 * resources. The switch event builds an intent limited to one package, with version and token
 * extras. The reprompt event delegates to CloudSyncSessionChecker, and the store event opens a
 * store listing. The value is cast to BackupEvent, so collecting any other type throws
 * ClassCastException.
 */
package app.cloudsync.backup

import android.content.Intent
import app.extensions.openUrl
import android.net.Uri
import androidx.activity.ComponentActivity
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker
import kotlinx.coroutines.flow.FlowCollector

class BackupEventCollector<T>(
    private val backupContext: BackupContext,
    private val activity: ComponentActivity,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val activity = activity
        // The when is exhaustive over the sealed interface, so a new BackupEvent subtype needs a
        // branch here.
        when (val event = value as BackupEvent) {
            is BackupEvent.OpenEnableMfaGuide -> {
                val url = activity.getString(R.string.cloud_sync_mfa_kb)
                activity.openUrl(url)
            }

            is BackupEvent.OpenEnableCloudBackupGuide -> {
                val url = activity.getString(R.string.cloud_sync_backup_kb)
                activity.openUrl(url)
            }

            is BackupEvent.OpenLastPassPwmToSwitchUser -> {
                val token = event.token
                val intent = Intent("com.dranenix.lpandroid.CLOUD_SYNC_LOGIN_ACTION")
                // setPackage limits resolution to that single package, so no other app can receive
                // the token.
                intent.setPackage("com.dranenix.lpandroid")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.putExtra("version", 2)
                intent.putExtra("token", token)

                // If that package has no matching activity, startActivity throws
                // ActivityNotFoundException, which is not caught here.
                activity.startActivity(intent)
            }

            is BackupEvent.OpenLastPassPwmToRepromptUser -> {
                val token = event.token
                // The reprompt path builds its intent in CloudSyncSessionChecker rather than here,
                // using the same token.
                CloudSyncSessionChecker.CloudSyncIntents.openCloudSyncConfirmation(activity, token)
            }

            is BackupEvent.OpenLastPassPwmStorePage -> {
                // ACTION_VIEW with an https URI is resolved by whichever installed app handles it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dranenix.lpandroid")))
            }
        }
    }
}
