package com.dranenix.authenticator.ui.reorder

import java.util.Comparator

import app.folders2.FolderWithAccounts

/**
 * Sorts by the position field, ascending. Folder names play no part.
 */
class NameComparator : Comparator<FolderWithAccounts> {
    override fun compare(
        o1: FolderWithAccounts,
        o2: FolderWithAccounts,
    ): Int = compareValues(o1.position, o2.position)
}
