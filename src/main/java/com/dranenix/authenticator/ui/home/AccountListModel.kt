/*
 * Filters accounts by a search query and turns them into TotpAccount list rows; filterState must
 * be assigned before buildListItems runs, because it is read for each account.
 */
package com.dranenix.authenticator.ui.home

import app.database.Totp
import app.folders2.FolderWithAccounts

class AccountListModel {
    var items: List<FolderWithAccounts> = emptyList()
    var isSelectionMode: Boolean = false
    var searchQuery: String = ""
    lateinit var filterState: TotpItemRevealer.RevealState

    /**
     * Keeps an account when its trimmed account name or issuer contains the trimmed query,
     * ignoring case; a blank query trims to empty and so matches every account.
     */
    fun filterBySearch(items: List<Totp>): List<Totp> {
        return items.filter {
            it.displayedAccountName.trim().contains(searchQuery.trim(), ignoreCase = true)
                    || it.displayedIssuer.trim().contains(searchQuery.trim(), ignoreCase = true)
        }
    }

    /**
     * Each key is "TOTP_" plus localId, e.g. "TOTP_7"; under OnlyItemsRevealed an account is
     * hidden unless its localId is in the revealed set.
     */
    fun buildListItems(
        items: List<Totp>,
        payload: Boolean,
    ) = items.map { account ->
        ListItem.TotpAccount(
            key = "TOTP_${account.localId}",
            id = account.localId,
            issuer = account.displayedIssuer,
            accountName = account.displayedAccountName,
            totpParams = ListItem.TotpAccount.TotpParams(
                secret = account.secretKey,
                period = account.period,
                digits = account.digits,
                algorithm = account.algorithm,
            ),
            isHidden = when (val filter = filterState) {
                is TotpItemRevealer.RevealState.AllItemsRevealed -> false
                is TotpItemRevealer.RevealState.OnlyItemsRevealed -> account.localId !in filter.localIds
            },
            isFavoriteTutorialShowing = payload,
        )
    }
}
