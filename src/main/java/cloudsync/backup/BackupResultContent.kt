/*
 * Composes the backup result message: MessageScaffold with 16 dp padding, the cloud-sync progress
 * drawable, a success or error string picked from success, and a progress indicator as inner
 * content.
 */
package cloudsync.backup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import message.MessageScaffold
import com.dranenix.authenticator.R

class BackupResultContent(val success: Boolean) {
    @Composable
    operator fun invoke() {
        MessageScaffold(
            Modifier.padding(16.dp), null, null, R.drawable.ic_cloudsync_progress,
            stringResource(if (success) {
                R.string.cloudsync_backup_success
            } else {
                R.string.cloudsync_error
            }),
        ) {
            // Here this is the MessageScope that the scaffold's content lambda receives, and it is
            // handed straight to the indicator.
            BackupProgressIndicatorContent()(this)
        }
    }
}
