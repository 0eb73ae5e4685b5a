package com.dranenix.authenticator.ui.watch.setup

/**
 * Opens the Play Store page on the watch
 */
internal class WatchSetupViewModelOpenPlayStore(private val viewModel: WatchSetupViewModel) {

    suspend operator fun invoke() {
        // This suspends, so it must be called from a coroutine.
        viewModel.storePageLauncher.launchOnConnectedWatches()
    }

}
