package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

internal data class SelectAccountsToImportState(
    val importOption: AuthenticatorImportOption = AuthenticatorImportOption.LASTPASS,
    val unsupportedAccountCount: Int = 0,
    val accounts: Bc.b_2<SelectableAccountUiItem> = Cc.j_2.t,
) {
    /**
     * Computed in the constructor, so a copy with new accounts recomputes these values.
     */
    val selectedAccountCount: Int = accounts.count { it.selected }
    val noneSelected: Boolean = selectedAccountCount == 0

    val hasUnsupportedAccounts: Boolean = unsupportedAccountCount != 0
}
