/*
 * Lays out the setup screen as a top bar with a title and back button above a body that animates
 * between one screen per setup page. The caller supplies every callback, and each defaults to
 * doing nothing, so previews or tests can pass only the state. Only the loading page ignores the
 * scaffold's content padding.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import modifiers.mergeDescendants
import topbar.AppTopBar
import uikit.topBarInsets
import app.ui.layout.SurfaceScaffold

/**
 * Composable that displays watch setup UI.
 *
 * This content is based on the current watch setup state.
 */
@Composable
fun WatchSetupScaffold(
    state: WatchSetupState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onAllSet: () -> Unit = {},
    openPlayStorePage: () -> Unit = {},
    openPlayStorePageOnWatch: () -> Unit = {}
) {
    SurfaceScaffold(
        modifier = modifier.mergeDescendants(),
        topBar = {
            AppTopBar(
                windowInsets = topBarInsets(WindowInsets.statusBars),
                title = { Text(text = stringResource(R.string.watch_setup_title)) },
                navigationIcon = { NavigateBackButton(onBack) },
            )
        },
    ) { contentPadding ->
        AnimatedContent(
            targetState = state.content,
            label = "WatchSetupAnimatedContent",
        ) { content ->
            when (content) {
                // Branching on the lambda's content rather than state.content keeps the outgoing
                // page drawn as itself while the transition runs; the spinner fills the space and
                // is centred.
                WatchSetupPage.LOADING -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }

                WatchSetupPage.NOT_CONNECTED -> WatchNotConnectedScreen(contentPadding)

                // Both store callbacks go only to this page, while the success page gets onAllSet
                // and the back button gets onBack.
                WatchSetupPage.APP_NOT_INSTALLED_ON_WATCH -> AppNotInstalledScreen(
                    contentPadding,
                    openPlayStorePage,
                    openPlayStorePageOnWatch
                )

                WatchSetupPage.SUCCESS -> AllSetScreen(contentPadding, onAllSet)
            }
        }
    }
}
