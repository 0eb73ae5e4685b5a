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
            // Kind 0 (a PIN digit) is SetPinViewModel.onNumberEntered.
            1 -> {
                val index = (p1 as Number).toInt()
                val viewModel = boundReceiver as HomeViewModel
                val popupHandler = viewModel.popupHandler
                // If the home popup is showing, it switches to the TOTP popup before the event is
                // posted.
                if (popupHandler.popupState.value == HomePopupHandler.PopupState.POPUP_HOME_VISIBLE) {
                    popupHandler.popupState.value = HomePopupHandler.PopupState.POPUP_TOTP_VISIBLE
                }
                viewModel.eventSink.post(HomeEvent(index))
            }

            else -> {
                val query = p1 as String
                val viewModel = boundReceiver as ReorderViewModel
                val state = viewModel.state
                if (state.value is ReorderState.Search) {
                    // State changes only while already in Search; a blank query sets the third
                    // flag to false.
                    state.value = ReorderState.Search(query, false, !query.isBlank())
                }
            }
        }
    }
}
