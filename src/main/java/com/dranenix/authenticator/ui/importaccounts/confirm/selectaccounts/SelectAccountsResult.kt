/*
 * Models the three ways the selection screen can close, each carrying the request key its result
 * is sent back under.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

sealed interface SelectAccountsResult {
    data class NavigateBackWithContainsNotSelectedAccountsResult(
        val requestKey: String,
        val notSelectedAccountIds: Set<Int>
    ) : SelectAccountsResult

    data class NavigateBackWithAllSelectedResult(val requestKey: String) : SelectAccountsResult
    data class NavigateBackWithCancelResult(val requestKey: String) : SelectAccountsResult
}
