/*
 * Tracks whether the delete confirmation dialog is open.
 */
package com.dranenix.authenticator.ui.account_detail.totp

sealed interface DialogState {
    data object DeleteDialogShowing : DialogState
    data object NoDialogShowing : DialogState
}
