/*
 * Holds the page the setup screen shows, which starts as LOADING.
 */
package com.dranenix.authenticator.ui.watch.setup

data class WatchSetupState(
    val content: WatchSetupPage = WatchSetupPage.LOADING
)
