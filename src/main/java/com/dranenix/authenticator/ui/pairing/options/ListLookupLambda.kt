package com.dranenix.authenticator.ui.pairing.options

import u0.B_2
import u0.T_2

/**
 * For kind 0 looks up a list item and returns null; otherwise returns the index
 * whose key equals the value, or -1.
 */
class ListLookupLambda(
    private val kind: Int,
    private val source: Any,
) : (Any?) -> Int? {
    override fun invoke(value: Any?): Int? {
        // Kind 0 needs source to be a List and value a Number. An index out of range throws.
        if (kind == 0) {
            (source as List<*>)[(value as Number).toInt()]
            return null
        }

        val holder = source as T_2
        val lazy = holder.F() as B_2
        val count = lazy.b()
        var index = 0
        // Linear scan that returns the first matching index, so duplicate keys resolve to the
        // lowest index.
        while (index < count) {
            if (lazy.c(index) == value) {
                return index
            }
            index++
        }
        return -1
    }
}
