package com.dranenix.authenticator.ui.settings.section.watch

/**
 * What the watch section shows: the three watch switches, whether they can be changed now, and
 * the dialog on top.
 */
data class WatchSectionState(
    val isLoading: Boolean = true,
    val isLocked: Boolean = true,
    val isWatchAuthorized: Boolean = false,
    val isLoginRequestsEnabled: Boolean = false,
    val isPinOnWatchEnabled: Boolean = false,
    val watchDialogState: WatchDialogState = WatchDialogState.None,
)
