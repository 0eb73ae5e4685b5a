/*
 * Immutable state for the screen that picks which accounts to import. The count and flags below
 * are computed once, when the object is built from the constructor values.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class SelectAccountsToImportState(
    val importOption: AuthenticatorImportOption = AuthenticatorImportOption.LASTPASS,
    val unsupportedAccountCount: Int = 0,
    val accounts: ImmutableList<SelectableAccountUiItem> = persistentListOf(),
) {
    /**
     * Stored rather than computed on read, so a copy() with new accounts recounts it; for example,
     * two of three items selected gives 2.
     */
    val selectedAccountCount: Int = accounts.count { it.isSelected }
    val noneSelected: Boolean = selectedAccountCount == 0

    /**
     * True for any nonzero count, including a negative one.
     */
    val hasUnsupportedAccounts: Boolean = unsupportedAccountCount != 0

    /** The count under the name the select screen's alert reads. */
    val unsupportedAccounts: Int get() = unsupportedAccountCount
}
