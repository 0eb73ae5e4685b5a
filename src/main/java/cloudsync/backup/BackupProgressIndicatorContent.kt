/*
 * Draws a circular progress indicator 32 dp below the content above it, coloured with the theme's
 * primary icon colour from LocalAppColors.
 */
package cloudsync.backup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.ui.message.MessageScope
import app.util.appendSuffix

class BackupProgressIndicatorContent {
    @Composable
    operator fun invoke(scope: MessageScope) {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 32.dp)
                .testTag(appendSuffix("backup_in_progress", "status_progress_indicator")),
            color = LocalAppColors.current.icon.primary,
        )
    }
}
