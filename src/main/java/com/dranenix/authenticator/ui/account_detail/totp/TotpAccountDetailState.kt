/*
 * Screen state: which dialog is open, the account's display flags, and whether the favorite
 * tutorial is running. The defaults show no dialog and no tutorial.
 */
package com.dranenix.authenticator.ui.account_detail.totp

data class TotpAccountDetailState(
    val dialogState: DialogState = DialogState.NoDialogShowing,
    val totp: TotpAccountUiItem = TotpAccountUiItem(
        isFavorite = false, showAuthHistory = false
    ),
    val isFavoriteTutorialInProgress: Boolean = false
)
