package com.dranenix.authenticator.ui.reorder

import java.util.Comparator

import state.FolderAccounts

/**
 * Sorts by the order field, ascending. Folder names play no part.
 */
class NameComparator : Comparator<FolderAccounts> {
    override fun compare(
        o1: FolderAccounts,
        o2: FolderAccounts,
    ): Int = compareValues(o1.order, o2.order)
}
