/*
 * Checks watch permissions while a loading flag is raised, then records the outcome for analytics.
 * Login requests are turned on only when every watch has granted permission. A partial grant or no
 * grant opens the permission request dialog instead. Failures are logged.
 */
package com.dranenix.authenticator.ui.settings.section.watch

import app.wear.permission.PermissionCheckResult
import logging.Logger2

internal suspend fun tryTurnOnLoginRequestsContinuation(viewModel: WatchSectionViewModel) {
    viewModel.tryTurnOnLoadingState.value = true
    val permissionResult = try {
        viewModel.permissionHandler.checkPermissionStateOnWatches()
    } finally {
        // Because this runs in finally, the loading flag clears even if the check throws, though
        // the exception still escapes this function.
        viewModel.tryTurnOnLoadingState.value = false
    }
    permissionResult.onSuccess { result ->
        when (result) {
            is PermissionCheckResult.GrantedOnEveryWatch -> {
                viewModel.analytics.trackPermissionCheckOutcome("Success")
                viewModel.updateLoginRequests(true)
            }
            is PermissionCheckResult.GrantedOnSomeWatch,
            is PermissionCheckResult.NotGranted -> {
                // A grant on only some watches counts as not granted here, so the user gets the
                // permission dialog instead.
                viewModel.analytics.trackPermissionCheckOutcome("Not Granted")
                viewModel.setDialogState(WatchDialogState.OpenPermissionRequestOnWatchDialog)
            }
        }
    }
        .onFailure {
            viewModel.analytics.trackPermissionCheckOutcome("Failure")
            Logger2.logException("tagwatch", it)
        }
}
