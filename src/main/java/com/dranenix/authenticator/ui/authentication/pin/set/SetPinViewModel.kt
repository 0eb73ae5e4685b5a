/*
 * Runs the set-PIN screen, where the PIN is typed twice. Digits collect in pin; the first full
 * entry moves to firstPin, and the prompt asks for confirmation. A matching second entry saves the
 * PIN and sends PinSaved. A mismatch clears both entries, restores the first prompt, starts the
 * shake and posts a message. state combines the pin, prompt, shake flag and store messages, and
 * starts eagerly, so it follows changes from construction on.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pin.PinState
import app.ui2.MessageStore
import app.ui2.Navigator
import applock.AuthMethodRepository
import com.dranenix.authenticator.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet

/**
 * The PIN is typed twice; when both entries match it is saved (savePin = setPin) and, in
 * SetBiometric mode, biometric unlock is turned on (enableBiometric = enableFingerprint).
 */
class SetPinViewModel(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    val pinRepository: AuthMethodRepository,
    val navigator: Navigator,
    val messages: MessageStore,
) : ViewModel() {
    // The navigation argument "mode" (SetPinFragmentArgs).
    val mode: SetPinFragment.Mode = requireNotNull(savedStateHandle.get<SetPinFragment.Mode>("mode"))
    val pinLength = 4
    val pin = MutableStateFlow("")
    var firstPin: String? = null
    val description = MutableStateFlow("")
    val pinShakeAnimationInProgress = MutableStateFlow(false)
    val events = Channel<SetPinEvent>(capacity = Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()

    /**
     * description is declared above this block, so it already exists when the first prompt is set
     * here.
     */
    init {
        showInitialDescription(mode)
    }

    val state: StateFlow<SetPinState> = combine(
        pin, description, pinShakeAnimationInProgress, messages.messages
    ) { pin, description, shake, message ->
        SetPinState(
            pinViewState = PinState(pin.length, pinLength),
            description = description,
            toolbarTitle = application.getString(
                if (mode == SetPinFragment.Mode.ChangePin) R.string.set_pin_title_change else R.string.set_pin_title
            ),
            snackbarMessage = message,
            pinShakeAnimationInProgress = shake,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SetPinState())

    fun getString(id: Int): String = application.getString(id)

    fun showInitialDescription(mode: SetPinFragment.Mode) {
        description.value = getString(
            if (mode == SetPinFragment.Mode.ChangePin) R.string.set_pin_enter_new else R.string.set_pin_enter
        )
    }

    fun onNumberEntered(number: Int) {
        // Once the PIN is full, further digits are ignored. The first-entry and mismatch branches
        // clear pin again, but after a match it stays full, so digits typed after saving change
        // nothing.
        if (pin.value.length != pinLength) {
            val enteredPin = pin.updateAndGet { it + number }
            // With pinLength 4, typing 1, 2, 3 and 4 gives "1234" on the fourth digit, which ends
            // an entry.
            if (enteredPin.length == pinLength) {
                // The local copy of firstPin lets the match check and setPin below treat it as a
                // non-null String.
                val firstPin = firstPin
                if (firstPin == null) {
                    // First entry: remember it and ask for confirmation
                    this.firstPin = enteredPin
                    pin.value = ""
                    val description = when (mode) {
                        SetPinFragment.Mode.SetBiometric,
                        SetPinFragment.Mode.SetPin -> getString(R.string.set_pin_confirm)
                        SetPinFragment.Mode.ChangePin -> getString(R.string.set_pin_confirm_new)
                    }
                    this.description.value = description
                } else if (firstPin == enteredPin) {
                    pinRepository.setPin(firstPin)
                    if (mode == SetPinFragment.Mode.SetBiometric) {
                        pinRepository.enableFingerprint()
                    }
                    // The channel's capacity is unlimited, so trySend does not fail or suspend;
                    // the event waits until eventFlow is collected.
                    events.trySend(SetPinEvent.PinSaved)
                } else {
                    // Confirmation mismatch: start over and shake the PIN view
                    this.firstPin = null
                    pin.value = ""
                    showInitialDescription(mode)
                    // The flag stays true until onPinShakeAnimationFinished clears it.
                    pinShakeAnimationInProgress.value = true
                    messages.addMessage(R.string.set_pin_mismatch)
                }
            }
        }
    }

    fun onNumberDeleted() {
        // On an empty pin, dropLast leaves it empty.
        pin.value = pin.value.dropLast(1)
    }

    fun onPinShakeAnimationFinished() {
        pinShakeAnimationInProgress.value = false
    }

    fun onMessageDismissed(messageId: Long) {
        messages.removeMessage(messageId)
    }

    fun navigateBack() {
        navigator.navigateBack(null, null)
    }
}
