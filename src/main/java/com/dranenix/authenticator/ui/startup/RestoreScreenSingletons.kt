/*
 * Holds the fixed pieces of the in-progress restore screen. These are an empty-title top app bar
 * inset for the status bar, and a body showing the progress icon, the in-progress title and an
 * indeterminate progress indicator. The bar lambda and the body lambda match a scaffold's top bar
 * and content slots. The body applies the PaddingValues it receives, so it stays inside the area
 * the scaffold reserves.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.TopAppBar
import app.theme.colors.LocalAppColors
import app.ui.actionable.ActionableContentLayout
import app.ui.message.MessageScaffold
import app.util.accentColor
import app.util.topAppBarInsets
import app.util.uniqueName

object RestoreScreenSingletons {
    // Empty title slot of the top app bar.
    val innerContent: @Composable () -> Unit = {
    }
    val middleContent: @Composable () -> Unit = {
        TopAppBar(title = innerContent, windowInsets = topAppBarInsets(WindowInsets.statusBars))
    }
    /**
     * No actions are passed to the layout, unlike the finished screen, so no buttons are supplied
     * while the restore runs.
     */
    val outerContent: @Composable (PaddingValues) -> Unit = { padding ->
        ActionableContentLayout(modifier = Modifier.fillMaxSize().padding(padding)) {
            MessageScaffold(
                Modifier.padding(16.dp),
                null,
                null,
                R.drawable.ic_cloudsync_progress,
                stringResource(R.string.title_restore_in_progress),
            ) {
                // Like the finished screen's buttons, the indicator gets a tag built with
                // uniqueName under "restore". It is coloured with the theme's accent colour.
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .testTag(uniqueName("restore", "status_progress_indicator")),
                    color = accentColor(LocalAppColors.current),
                )
            }
        }
    }
}
