package com.dranenix.authenticator.ui.watch.setup

/**
 * The pages of the watch setup, in the order a new watch goes through them.
 */
enum class WatchSetupPage {
    LOADING,
    NOT_CONNECTED,
    APP_NOT_INSTALLED_ON_WATCH,
    SUCCESS,
}

/** The page a setup status names. */
typealias WatchSetupStatus = WatchSetupPage
