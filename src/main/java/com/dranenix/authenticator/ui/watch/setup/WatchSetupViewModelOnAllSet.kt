package com.dranenix.authenticator.ui.watch.setup

/**
 * Runs the all-set step and resets the loading flag when it's done, also on failure
 */
internal class WatchSetupViewModelOnAllSet(private val viewModel: WatchSetupViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.completeSetup()
        } finally {
            // This also runs on cancellation, so the flag can't stay set.
            viewModel.isLoading.value = false
        }
    }
}
