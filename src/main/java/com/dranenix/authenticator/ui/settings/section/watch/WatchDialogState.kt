/*
 * The dialogs the watch screen can show, where None means no dialog is open.
 */
package com.dranenix.authenticator.ui.settings.section.watch

sealed interface WatchDialogState {
    data object AcceptPermissionRequestOnWatchDialog : WatchDialogState

    data object AllowNotificationsOnWatchFailedDialog : WatchDialogState

    data object None : WatchDialogState

    data object OpenPermissionRequestOnWatchDialog : WatchDialogState
}
