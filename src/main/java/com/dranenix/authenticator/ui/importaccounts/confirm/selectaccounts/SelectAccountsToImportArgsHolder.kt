/*
 * Holds the selection screen's arguments in a mutable slot that stays null until something assigns
 * it.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

class SelectAccountsToImportArgsHolder {
    var args: SelectAccountsToImportArgs? = null
}
