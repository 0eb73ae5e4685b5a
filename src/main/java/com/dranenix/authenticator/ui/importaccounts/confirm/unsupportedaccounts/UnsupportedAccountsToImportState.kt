package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import Bc.b_2
import Cc.j_2

/**
 * Every field has a default, so a state can be built with no arguments.
 */
data class UnsupportedAccountsToImportState(
    val accounts: b_2<UnsupportedAccountUiItem> = j_2.t
)
