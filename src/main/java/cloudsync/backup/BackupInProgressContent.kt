package cloudsync.backup

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
import com.dranenix.authenticator.ui.settings.cloudsync.BackupInProgressFragment

class BackupInProgressContent(private val fragment: BackupInProgressFragment) {
    @Composable
    operator fun invoke() {
        // The value must be BackupInProgressFragmentArgs. Only the isSave flag of its mode reaches
        // the screen.
        val backupInProgressFragmentArgs = fragment.args.value as BackupInProgressFragmentArgs
        BackupInProgressScreen(
            save = backupInProgressFragmentArgs.mode.isSave(),
            modifier = f_2.c
        )
    }
}
