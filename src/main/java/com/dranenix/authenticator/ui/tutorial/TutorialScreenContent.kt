/*
 * Connects the fragment's view model to TutorialContent. The UI state is collected only while the
 * lifecycle is at least started. Page changes, the next action and back navigation are all passed
 * to view model methods.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun TutorialScreenContent(fragment: TutorialFragment) {
    val viewModel = fragment.viewModel
    TutorialContent(
        state = viewModel.uiState.collectAsStateWithLifecycle().value,
        modifier = Modifier.fillMaxSize(),
        onPageChange = viewModel::onPageChanged,
        onNext = viewModel::finishTutorialAndShowNotificationScreenIfNeeded,
        onNavigateBack = viewModel::navigateBack
    )
}
