/*
 * Connects the fragment's view model to RemoteConfigOverrideDialog: each state emission recomposes
 * the dialog, onSubmit leaves the screen, onChange opens the editor for a key, and onConfirm saves
 * or clears the override.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
fun RemoteConfigOverrideContent(fragment: DebugRemoteConfigOverrideFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.collectAsState()

    RemoteConfigOverrideDialog(
        modifier = Modifier.fillMaxSize(),
        state = state,
        onSubmit = viewModel::navigateBack,
        onChange = viewModel::showConfigOverrideDialog,
        onDismiss = viewModel::onDismissOverrideDialog,
        onConfirm = viewModel::onSaveOverride
    )
}
