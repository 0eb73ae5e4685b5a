/*
 * Binds the dialog's view model to the screen: state is collected only while the lifecycle is at
 * least STARTED, and row taps and back go to the view model's handlers.
 */
package com.dranenix.authenticator.ui.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun ThemeSelectorDialog.ThemeSelectorDialogContent() {
    val state = viewModel.state.collectAsStateWithLifecycle()

    val currentState = state.value
    ThemeSelectorScreen(
        state = currentState,
        modifier = Modifier.fillMaxWidth(),
        onThemeSelected = viewModel::onThemeOptionSelected,
        onBackClick = viewModel::navigateBack
    )
}
