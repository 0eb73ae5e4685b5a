/*
 * Maps a list index to a value by kind: kinds 0 and 1 return null, while any other kind, such as
 * the 2 set by the one-argument constructor, returns ContentTypeLookup.get for the element at that
 * index.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import listing.ContentTypeLookup

internal class ListItemLookupLambda(private val kind: Int, val selectable: List<*>) : (Any) -> Any? {

    constructor(selectable: List<*>) : this(2, selectable)

    override fun invoke(arg1: Any): Any? {
        when (kind) {
            0, 1 -> {
                val index = (arg1 as Number).toInt()
                selectable[index]
                return null
            }
            else -> {
                val index = (arg1 as Number).toInt()
                val item = selectable[index]
                return ContentTypeLookup.get(item)
            }
        }
    }
}
