/*
 * Sends a screen-tracking label for one setup page through the fragment's view model. Each collect
 * call reads fragment.viewModel afresh and tracks the label at most once.
 */
package com.dranenix.authenticator.ui.watch.setup

class WatchSetupStatusCollector(
    private val fragment: WatchSetupFragment,
    private val state: WatchSetupPage
) {
    fun collect() {
        val viewModel = fragment.viewModel
        val message =
            when (state) {
                WatchSetupPage.CONNECT_WATCH -> "Connect Watch"
                WatchSetupPage.INSTALL_WATCH_APP -> "Install Watch App"
                WatchSetupPage.SUCCESS -> "Success"
                WatchSetupPage.UNSPECIFIED -> null
            }
        if (message != null) {
            viewModel.screenTracker.track(message)
        }
    }
}
