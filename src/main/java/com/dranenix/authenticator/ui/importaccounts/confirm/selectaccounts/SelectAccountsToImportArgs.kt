/*
 * Bundles what the selection screen starts with: the request key for its result, the import
 * option, and the selectable and unsupported account entries.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

data class SelectAccountsToImportArgs(
    val requestKey: String,
    val importOption: AuthenticatorImportOption,
    val selectableAccounts: ArrayList<SelectableAccountToImportEntry>,
    val unsupportedAccounts: ArrayList<UnsupportedAccountToImportEntry>
)
