/*
 * Supplies a top app bar with no title, laid out against the status bars, and the empty lambda it
 * uses as that title.
 */
package cloudsync.backup

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import appbar.TopAppBar

object BackupFinishedComposables {
    val emptyContent: @Composable () -> Unit = {
    }

    val scaffoldContent: @Composable () -> Unit = {
        TopAppBar(title = emptyContent, windowInsets = WindowInsets.statusBars)
    }
}
