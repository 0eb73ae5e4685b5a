package com.dranenix.authenticator.ui.home

import account.Account
import app.folders2.FolderWithAccounts

internal class AccountListModel {
    var items: List<FolderWithAccounts> = emptyList()
    var isSelectionMode: Boolean = false
    var searchQuery: String = ""
    /**
     * Must be set before buildListItems runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterState: HomeViewModel.FilterState

    /**
     * Both sides are trimmed and matched case-insensitively against name or issuer. A blank query
     * matches every account.
     */
    fun filterBySearch(items: List<Account>): List<Account> {
        return items.filter {
            it.accountName.trim().contains(searchQuery.trim(), ignoreCase = true)
                    || it.issuer.trim().contains(searchQuery.trim(), ignoreCase = true)
        }
    }

    /**
     * payload sets the tutorial flag on every item alike.
     */
    fun buildListItems(
        items: List<Account>,
        payload: Boolean,
    ) = items.map { account ->
        ListItem.TotpAccount(
            key = "TOTP_${account.id}",
            id = account.id,
            issuer = account.issuer,
            accountName = account.accountName,
            totpParams = ListItem.TotpAccount.TotpParams(
                secret = account.secret,
                period = account.period,
                digits = account.digits,
                algorithm = account.algorithm,
            ),
            isHidden = when (val filter = filterState) {
                is HomeViewModel.FilterState.AllItemsRevealed -> false
                is HomeViewModel.FilterState.OnlyItemsRevealed -> account.id !in filter.localIds
            },
            isFavoriteTutorialShowing = payload,
        )
    }
}
