/*
 * Binds the debug screen to its fragment's view model: the state flow is collected as Compose
 * state and each screen callback is a method reference on that view model.
 */
package com.dranenix.authenticator.ui.settings.section.debug

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun DebugSectionContent(fragment: DebugSectionFragment) {
    val viewModel = fragment.viewModel
    // Collecting here is what keeps the view model's combined flow running, and each new state
    // recomposes the screen.
    val state by viewModel.state.collectAsState()
    // Every callback is remembered keyed on the view model, so recompositions pass the same lambda
    // instances and a different view model instance yields fresh references.
    DebugSectionScreen(
        state = state,
        modifier = Modifier.fillMaxSize(),
        baseUrlBlock = remember(viewModel) { viewModel::showBaseUrlChangeDialog },
        featureFlagsBlock = remember(viewModel) { viewModel::showFirebaseFeatureFlagsScreen },
        freemiumAccountTypeBlock = remember(viewModel) { viewModel::showAccountTypeSelectorDialog },
        settingsBlock = remember(viewModel) { viewModel::navigateBack },
        onDialogValueChange = remember(viewModel) { viewModel::saveBaseUrlAndDismissDialog },
        onDialogConfirm = remember(viewModel) { viewModel::dismissBaseUrlDialog },
        crashBlock = remember(viewModel) { viewModel::crashTheApp },
        onAccountTypeChange = remember(viewModel) { viewModel::selectAccountTypeAndDismissDialog },
        onFreemiumAccountTypeClick = remember(viewModel) { viewModel::dismissAccountTypeSelectorDialog },
        freemiumRequestBlock = remember(viewModel) { viewModel::requestAccountTypeFromPwm },
        premiumBlock = remember(viewModel) { viewModel::openGoPremiumScreenInPwm },
    )
}
