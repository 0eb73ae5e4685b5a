/*
 * Lets one function-reference class stand in for three different single-argument callbacks, each
 * bound to a view model as its receiver. Invoke casts both the receiver and the argument to the
 * types that the chosen kind expects, so a mismatched receiver or argument throws
 * ClassCastException.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import app.model.showMessage
import com.dranenix.authenticator.ui.home.HomeEvent
import com.dranenix.authenticator.ui.home.HomePopupHandler
import com.dranenix.authenticator.ui.home.HomeViewModel
import com.dranenix.authenticator.ui.reorder.ReorderState
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.updateAndGet

/**
 * Bound single-argument function reference; [kind] selects the target:
 * 0 = PIN digit entry, 1 = home item selection, anything else = reorder search query.
 */
internal class SetPinFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (boundReceiver as SetPinViewModel).onNumberEntered(p1 as Int)
            1 -> (boundReceiver as HomeViewModel).showTotpDetail(p1 as Int)
            else -> {
                val query = p1 as String
                val viewModel = boundReceiver as ReorderViewModel
                val state = viewModel.state
                // A query is ignored unless the reorder screen is already in search state.
                // Otherwise the whole Search state is replaced, and its third field is true only
                // when the query has non-whitespace text: "  " gives false and "ab" gives true.
                if (state.value is ReorderState.Search) {
                    state.value = ReorderState.Search(query, false, !query.isBlank())
                }
            }
        }
    }
}
