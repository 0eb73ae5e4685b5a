/*
 * Removes the accounts the user left unselected from imported backup content, matching each
 * account by its position in the list.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import app.backup4.BackupableAccount
import pairing.backup.Container

fun Container.Content.excludeNotSelected(
    notSelectedAccountIds: Set<Int>
): Container.Content {
    // An empty set returns the same content object, with no copy.
    if (notSelectedAccountIds.isEmpty()) {
        return this
    }
    return copy(
        accounts = filterOutNotSelected(accounts, notSelectedAccountIds),
    )
}

// An account's id is its position in the list.
fun filterOutNotSelected(
    accounts: List<BackupableAccount>,
    notSelectedAccountIds: Set<Int>
): List<BackupableAccount> {
    // For example, ids {1} on accounts [a, b, c] keep [a, c]; an id past the end matches nothing.
    return accounts.filterIndexedTo(ArrayList()) { id, _ ->
        id !in notSelectedAccountIds
    }
}
