/*
 * Collects the home view model's UI state and draws HomeScreen filling the available space. Each
 * user action is wired to a method reference on the same view model. Every reference is remembered
 * with the view model as key. The same callback object is therefore handed to HomeScreen on each
 * recomposition, and a new one is made only when fragment.viewModel returns a different instance.
 */
package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import totp.OtpGenerator

/**
 * Compose function for HomeScreen, with the home fragment's view model and the passcode generator.
 */
@Composable
fun HomeScreenContent2(
    fragment: HomeFragment,
    otpGenerator: OtpGenerator
) {
    // collectAsState subscribes to uiState, and each new emission recomposes this function. The
    // delegate always reads the latest value.
    val homeState by fragment.viewModel.uiState.collectAsState()
    // With fillMaxSize the home screen takes the whole space its parent allows. All eighteen
    // callbacks share one remember key, so if the view model instance changes, they are all
    // rebuilt together on the next composition.
    HomeScreen(
        homeState = homeState,
        otpGenerator = otpGenerator,
        modifier = Modifier.fillMaxSize(),
        onMessageDismissed = remember(fragment.viewModel) { fragment.viewModel::onMessageDismissed },
        setSearchText = remember(fragment.viewModel) { fragment.viewModel::setSearchText },
        clearSearchText = remember(fragment.viewModel) { fragment.viewModel::clearSearchText },
        onTotpItemClicked = remember(fragment.viewModel) { fragment.viewModel::onTotpItemClicked },
        toggleCollapsedStateForFolder = remember(fragment.viewModel) { fragment.viewModel::toggleCollapsedStateForFolder },
        dismissFavoritePopup = remember(fragment.viewModel) { fragment.viewModel::dismissFavoritePopup },
        showAddAccountScreen = remember(fragment.viewModel) { fragment.viewModel::showAddAccountScreen },
        onPromotionPositiveButtonClick = remember(fragment.viewModel) { fragment.viewModel::onPromotionPositiveButtonClick },
        onPromotionNegativeButtonClick = remember(fragment.viewModel) { fragment.viewModel::onPromotionNegativeButtonClick },
        onPromotionNeutralButtonClick = remember(fragment.viewModel) { fragment.viewModel::onPromotionNeutralButtonClick },
        tryEnableNotifications = remember(fragment.viewModel) { fragment.viewModel::tryEnableNotifications },
        disableNotifications = remember(fragment.viewModel) { fragment.viewModel::disableNotifications },
        showSearchBar = remember(fragment.viewModel) { fragment.viewModel::showSearchBar },
        dismissSearchBar = remember(fragment.viewModel) { fragment.viewModel::dismissSearchBar },
        showTotpDetail = remember(fragment.viewModel) { fragment.viewModel::showTotpDetail },
        showSettingsScreen = remember(fragment.viewModel) { fragment.viewModel::showSettingsScreen },
        showSortDialog = remember(fragment.viewModel) { fragment.viewModel::showSortDialog },
    )
}
