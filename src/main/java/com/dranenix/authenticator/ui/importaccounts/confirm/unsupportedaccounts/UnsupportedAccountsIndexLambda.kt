/*
 * A one-argument function that casts its argument to Number, reads items at that index and returns
 * null; a non-Number argument or an out-of-range index throws.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import kotlin.jvm.internal.Lambda

class UnsupportedAccountsIndexLambda(
    private val kind: Int,
    private val items: List<*>,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        with(p1 as Number) {
            items[toInt()]
            return null
        }
    }
}
