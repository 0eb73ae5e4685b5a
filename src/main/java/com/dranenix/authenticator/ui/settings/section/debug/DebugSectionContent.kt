package com.dranenix.authenticator.ui.settings.section.debug

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun DebugSectionContent(fragment: DebugSectionFragment) {
    // Uses the fragment's instance rather than creating another, so screen and fragment share one
    // view model.
    val viewModel = fragment.viewModel
    // Holds the default state until the combined flows first emit.
    val state by viewModel.state.collectAsState()
    // Callbacks are remembered per view model, so the screen receives stable lambdas across
    // recompositions.
    DebugSectionScreen(
        state = state,
        modifier = Modifier.fillMaxSize(),
        openBaseUrlDialog = remember(viewModel) { viewModel::showBaseUrlChangeDialog },
        openFirebaseFeatureFlagsScreen = remember(viewModel) { viewModel::showFirebaseFeatureFlagsScreen },
        openAccountTypeSelectorDialog = remember(viewModel) { viewModel::showAccountTypeSelectorDialog },
        navigateBack = remember(viewModel) { viewModel::navigateBack },
        saveBaseUrlAndDismissDialog = remember(viewModel) { viewModel::saveBaseUrlAndDismissDialog },
        dismissBaseUrlDialog = remember(viewModel) { viewModel::dismissBaseUrlDialog },
        crashApp = remember(viewModel) { viewModel::crashTheApp },
        selectAccountTypeAndDismissDialog = remember(viewModel) { viewModel::selectAccountTypeAndDismissDialog },
        dismissAccountTypeSelectorDialog = remember(viewModel) { viewModel::dismissAccountTypeSelectorDialog },
        requestAccountTypeFromPwm = remember(viewModel) { viewModel::requestAccountTypeFromPwm },
        openGoPremiumScreenInPwm = remember(viewModel) { viewModel::openGoPremiumScreenInPwm },
    )
}
