/*
 * State for the unsupported-accounts screen; the default empty immutable list renders no rows.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class UnsupportedAccountsToImportState(
    val accounts: ImmutableList<UnsupportedAccountUiItem> = persistentListOf()
)
