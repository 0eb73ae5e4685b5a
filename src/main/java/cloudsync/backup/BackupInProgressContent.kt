/*
 * Composable wrapper that reads the in-progress fragment's navigation args on each composition and
 * draws the in-progress screen filling all available space; it keeps no state beyond the fragment
 * reference.
 */
package cloudsync.backup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranenix.authenticator.ui.settings.cloudsync.BackupInProgressFragment

class BackupInProgressContent(private val fragment: BackupInProgressFragment) {
    @Composable
    operator fun invoke() {
        // Only the isSave flag of the mode reaches the screen.
        val backupInProgressFragmentArgs = fragment.args
        BackupInProgressScreen(
            save = backupInProgressFragmentArgs.mode.isSave(),
            modifier = Modifier.fillMaxSize()
        )
    }
}
