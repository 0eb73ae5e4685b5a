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
            0 -> {
                val number = (p1 as Number).toInt()
                val viewModel = boundReceiver as SetPinViewModel
                val pin = viewModel.pin
                val pinLength = viewModel.pinLength
                // Digits that arrive once the PIN is already full are ignored, so extra taps never
                // push it past pinLength.
                if (pin.value.length != pinLength) {
                    // updateAndGet appends the digit and returns the new value, e.g. "12" plus 3
                    // gives "123".
                    val enteredPin = pin.updateAndGet { it + number }
                    // Only a complete PIN reaches the first-entry, match or mismatch branch; a
                    // shorter one waits for more digits.
                    if (enteredPin.length == pinLength) {
                        val firstPin = viewModel.firstPin
                        if (firstPin == null) {
                            // First entry: remember it and ask for confirmation
                            viewModel.firstPin = enteredPin
                            // Clearing the pin lets the same pad collect the confirmation entry.
                            pin.value = ""
                            val description = when (viewModel.mode) {
                                SetPinFragment.Mode.SetBiometric,
                                SetPinFragment.Mode.SetPin -> viewModel.getString(2131951691)
                                SetPinFragment.Mode.ChangePin -> viewModel.getString(2131951687)
                            }
                            viewModel.description.value = description
                        } else if (firstPin == enteredPin) {
                            val pinRepository = viewModel.pinRepository
                            // This branch runs only when both entries are equal, so the saved
                            // value is the confirmed one.
                            pinRepository.savePin(firstPin)
                            // Biometric is enabled only in SetBiometric mode, and only after the
                            // PIN is stored.
                            if (viewModel.mode == SetPinFragment.Mode.SetBiometric) {
                                pinRepository.enableBiometric()
                            }
                            // trySend does not suspend, and its result is not checked.
                            viewModel.events.trySend(SetPinEvent.PinSaved)
                        } else {
                            // Confirmation mismatch: start over and shake the PIN view
                            viewModel.firstPin = null
                            pin.value = ""
                            viewModel.showInitialDescription(viewModel.mode)
                            viewModel.pinShakeAnimationInProgress.value = true
                            viewModel.messages.showMessage(2131951688)
                        }
                    }
                }
            }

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
