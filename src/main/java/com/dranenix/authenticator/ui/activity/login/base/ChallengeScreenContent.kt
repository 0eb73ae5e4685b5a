/*
 * Renders the challenge screen in Compose from the fragment's view model state. On each
 * composition it reads uiState through a lifecycle-aware collection, so updates stop while the
 * lifecycle is below its active state. It builds a full-size modifier and passes method references
 * from the view model and the fragment to the screen as its callbacks.
 */
package com.dranenix.authenticator.ui.activity.login.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.colors.LocalAppColors

class ChallengeScreenContent(val fragment: ClsChallengeFragment) {
    @Composable
    operator fun invoke() {
        val state = fragment.viewModel.uiState.collectAsStateWithLifecycle()
        // The background is applied before systemBarsPadding, so the colour also fills the area
        // behind the system bars.
        val modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background.primary, RectangleShape).systemBarsPadding()
        val uiState = state.value
        val onAuthenticate = fragment.viewModel::onAuthenticate
        val onReject = fragment.viewModel::onReject
        val finish = fragment::finish
        val navigateToSetupAuth = fragment.viewModel::navigateToSetupAuth
        val onAllowLocationPermissionInApp = fragment::onAllowLocationPermissionInApp
        val onAllowLocationPermissionByRedirecting = fragment::onAllowLocationPermissionByRedirecting
        val onRejectLocationPermission = fragment::onRejectLocationPermission
        val openMaps = fragment.viewModel::openMaps
        // The arguments are positional, so their order must match ClsChallengeScreen's parameters.
        // Here onRejectLocationPermission comes before onAllowLocationPermissionByRedirecting.
        ClsChallengeScreen(uiState, modifier, onAuthenticate, onReject, finish, navigateToSetupAuth, onAllowLocationPermissionInApp, onRejectLocationPermission, onAllowLocationPermissionByRedirecting, openMaps)
    }
}
