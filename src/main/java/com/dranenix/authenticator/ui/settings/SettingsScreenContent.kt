/*
 * Connects the view model to SettingsScreen, passing its current state and forwarding section taps
 * and back presses to the view model.
 */
package com.dranenix.authenticator.ui.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
internal fun SettingsScreenContent(viewModel: SettingsViewModel) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()

    SettingsScreen(
        state,
        Modifier.fillMaxSize(),
        viewModel::openSection,
        viewModel::navigateBack
    )
}
