/*
 * A one-argument function whose branch is picked by kind. Kind 0 takes the argument as an index
 * into source and passes that element to owner, which is cast to a function. For example, an
 * argument of 2 gives owner(source[2]). Any other kind treats owner as a Context, registers source
 * as component callbacks on its application context and returns u0_2(context, 1, callbacks).
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import android.content.Context
import m0.u0_2
import w1.N_2
import kotlin.jvm.internal.Lambda

class UnsupportedAccountsListLambda(
    private val owner: Any?,
    private val kind: Int,
    private val source: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                val item = (source as List<*>)[index]
                (owner as (Any?) -> Any?).invoke(item)
            }
            else -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = source as N_2
                applicationContext.registerComponentCallbacks(callbacks)

                u0_2(context, 1, callbacks)
            }
        }
    }
}
