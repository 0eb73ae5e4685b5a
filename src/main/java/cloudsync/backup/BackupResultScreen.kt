package cloudsync.backup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionable.AnimatedSheet
import app.ui.layout.SurfaceScaffold
import app.util.mergeDescendants

/**
 * The page shown while a full-screen backup runs: a message (saving or refreshing) over a progress
 * indicator.
 */
@Composable
fun BackupInProgressScreen(save: Boolean, modifier: Modifier = Modifier) {
    SurfaceScaffold(modifier = modifier.mergeDescendants(), topBar = BackupFinishedComposables.scaffoldContent) { padding ->
        // The sheet is laid out inside the scaffold padding so it clears the top bar.
        AnimatedSheet(Modifier.fillMaxSize().padding(padding), scrollable = false, draggable = false) {
            BackupResultContent(save)()
        }
    }
}
