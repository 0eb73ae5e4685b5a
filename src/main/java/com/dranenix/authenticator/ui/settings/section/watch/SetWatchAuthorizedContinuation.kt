/*
 * Copies the given authorization result into the view model's watch flags.
 */
package com.dranenix.authenticator.ui.settings.section.watch

internal suspend fun setWatchAuthorizedContinuation(
    viewModel: WatchSectionViewModel,
    authorized: Boolean
) {
    viewModel.setWatchFlag { isAuthorized = authorized }
}
