/*
 * Connects the screenshot settings screen to its view model. It collects the view model's state
 * flow with lifecycle awareness and passes the current value, plus toggle and back callbacks, to
 * the stateless ScreenshotsSectionScreen.
 */
package com.dranenix.authenticator.ui.settings.section.screenshots

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun ScreenshotsSectionContent(
    fragment: ScreenshotsSectionFragment
) {
    val viewModel = fragment.viewModel
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, which
    // also lets the view model's WhileSubscribed sharing stop.
    val state = viewModel.screenshotsState.collectAsStateWithLifecycle()

    ScreenshotsSectionScreen(
        state = state.value,
        modifier = Modifier.fillMaxSize(),
        onToggle = remember(viewModel) { viewModel::toggleScreenshotsAllowedState },
        onBack = remember(viewModel) { viewModel::navigateBack }
    )
}
