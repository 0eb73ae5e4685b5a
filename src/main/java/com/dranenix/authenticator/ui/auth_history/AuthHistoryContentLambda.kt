/*
 * Builds the history screen's composable content, wiring the fragment's reload and the view
 * model's back navigation into the screen.
 */
package com.dranenix.authenticator.ui.auth_history

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

internal fun authHistoryContent(fragment: AuthHistoryFragment): @Composable () -> Unit = {
    val uiState = fragment.viewModelDelegate.state.collectAsStateWithLifecycle()
    AuthHistoryScreen(
        Modifier.fillMaxSize(),
        fragment::loadAuthHistory,
        fragment.viewModelDelegate::navigateBack,
        uiState.value
    )
}
