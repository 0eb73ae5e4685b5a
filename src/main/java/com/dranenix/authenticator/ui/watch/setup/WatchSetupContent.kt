/*
 * Connects the setup view model to the scaffold by collecting the setup state and starting the
 * check for each page as it appears. Pages follow the order LOADING, NOT_CONNECTED,
 * APP_NOT_INSTALLED_ON_WATCH, SUCCESS. Each page cancels the check started by the page before it
 * in that order and then starts its own, while the scaffold only renders.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
fun WatchSetupFragment.WatchSetupContent() {
    val state by viewModel.watchSetupStateFlow.collectAsState()
    // The effect is keyed on the page, so it runs again only when the page changes and not on
    // every recomposition.
    LaunchedEffect(state.content) {
        when (state.content) {
            WatchSetupPage.LOADING -> viewModel.startCheckingCompanionAppAvailability()
            WatchSetupPage.NOT_CONNECTED -> {
                viewModel.cancelCheckingCompanionAppAvailability()
                viewModel.startCheckingWatchConnectability()
            }

            WatchSetupPage.APP_NOT_INSTALLED_ON_WATCH -> {
                viewModel.cancelCheckingWatchConnectability()
                viewModel.startCheckingAppAvailabilityOnWatch()
            }

            WatchSetupPage.SUCCESS -> {
                viewModel.cancelCheckingAppAvailabilityOnWatch()
            }
        }
    }
    WatchSetupScaffold(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onBack = viewModel::navigateBack,
        onAllSet = viewModel::onAllSet,
        openPlayStorePage = viewModel::openPlayStorePage,
        openPlayStorePageOnWatch = viewModel::openPlayStorePageOnWatch
    )
}
