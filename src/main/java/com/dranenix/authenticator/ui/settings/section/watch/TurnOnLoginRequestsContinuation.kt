/*
 * Checks watch permissions under its own loading flag and tracks the result as a permission
 * request outcome. Unlike the try-turn-on path, a grant on only some watches is enough to turn
 * login requests on and close the dialog. No grant swaps in the failure dialog, and errors are
 * logged.
 */
package com.dranenix.authenticator.ui.settings.section.watch

import app.wear.permission.PermissionCheckResult
import logging.Logger2

internal suspend fun turnOnLoginRequestsContinuation(viewModel: WatchSectionViewModel) {
    viewModel.turnOnLoadingState.value = true
    val permissionResult = try {
        viewModel.permissionHandler.checkPermissionStateOnWatches()
    } finally {
        viewModel.turnOnLoadingState.value = false
    }
    permissionResult.onSuccess { result ->
        when (result) {
            is PermissionCheckResult.GrantedOnEveryWatch,
            is PermissionCheckResult.GrantedOnSomeWatch -> {
                viewModel.analytics.trackPermissionRequestOutcome("Success")
                viewModel.updateLoginRequests(true)
                // The dialog is cleared only after login requests have been updated.
                viewModel.setDialogState(WatchDialogState.None)
            }
            is PermissionCheckResult.NotGranted -> {
                viewModel.analytics.trackPermissionRequestOutcome("Not Granted")
                viewModel.setDialogState(WatchDialogState.AllowNotificationsOnWatchFailedDialog)
            }
        }
    }
        .onFailure {
            viewModel.analytics.trackPermissionRequestOutcome("Failure")
            Logger2.logException("tagwatch", it)
        }
}
