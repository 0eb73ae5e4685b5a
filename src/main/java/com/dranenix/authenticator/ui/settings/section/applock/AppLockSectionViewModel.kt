package com.dranenix.authenticator.ui.settings.section.applock

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.AuthMethod
import app.authsettings.ActionSetupAuthToSetPin
import app.ui.BiometricAuthenticator
import app.ui2.Navigator
import applock.AuthMethodRepository
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The app-lock section: PIN and fingerprint unlock on or off, and changing the PIN. Turning a
 * method off and changing the PIN first ask the app lock (the current PIN); the action waits in
 * saved state under "key_next_action" until the unlock succeeds.
 */
class AppLockSectionViewModel(
    val savedStateHandle: SavedStateHandle,
    val authMethodRepository: AuthMethodRepository,
    val navigator: Navigator,
    private val biometrics: BiometricAuthenticator,
) : ViewModel() {

    /** The actions that wait for the unlock; the unlock's result branches on them. */
    enum class Action { CHANGE_PIN, REMOVE_PIN, REMOVE_BIOMETRICS }

    val state = MutableStateFlow(AppLockSectionState())

    val events = Channel<AppLockEvent>(Channel.UNLIMITED)
    val eventFlow = events.receiveAsFlow()

    /** Re-reads the methods in use; the fragment calls it on every resume. */
    fun refresh() {
        val pinSet = authMethodRepository.hasPatternLock()
        state.value = AppLockSectionState(
            authTypes = listOf(
                AuthTypeListItem(AuthMethod.Type.BIOMETRIC, biometrics.isAvailable(), authMethodRepository.hasAuthMethod("Fingerprint")),
                AuthTypeListItem(AuthMethod.Type.PIN, true, pinSet),
            ),
            canChangePin = pinSet,
        )
    }

    fun onSwitchChecked(item: AuthTypeListItem) {
        when {
            item.checked -> {
                savedStateHandle["key_next_action"] =
                    if (item.type == AuthMethod.Type.BIOMETRIC) Action.REMOVE_BIOMETRICS else Action.REMOVE_PIN
                events.trySend(AppLockEvent.ShowAppLock)
            }
            item.type == AuthMethod.Type.BIOMETRIC -> events.trySend(AppLockEvent.ShowBiometricPrompt)
            else -> navigator.navigateTo(ActionSetupAuthToSetPin(SetPinFragment.Mode.SetPin))
        }
    }

    fun onChangePinClick() {
        // CHANGE_PIN is saved before the event is sent, so it is already in saved state when
        // ShowAppLock is handled.
        savedStateHandle["key_next_action"] = Action.CHANGE_PIN
        events.trySend(AppLockEvent.ShowAppLock)
    }

    /** The unlock succeeded: the pending action runs once and is cleared. */
    fun onUnlocked() {
        when (savedStateHandle.get<Action>("key_next_action")) {
            Action.CHANGE_PIN -> navigator.navigateTo(ActionSetupAuthToSetPin(SetPinFragment.Mode.ChangePin))
            Action.REMOVE_PIN -> {
                // Fingerprint unlock stands on the PIN, so it goes too.
                authMethodRepository.removeBiometrics()
                authMethodRepository.removeAuthMethod("Pattern")
                authMethodRepository.preferences.remove("lock_pin_code")
                refresh()
            }
            Action.REMOVE_BIOMETRICS -> {
                authMethodRepository.removeBiometrics()
                refresh()
            }
            null -> {}
        }
        savedStateHandle["key_next_action"] = null
    }

    /** The biometric prompt succeeded: fingerprint unlock goes on, after a PIN is set if none is. */
    fun onBiometricVerified() {
        if (authMethodRepository.hasPatternLock()) {
            authMethodRepository.enableFingerprint()
            refresh()
        } else {
            navigator.navigateTo(ActionSetupAuthToSetPin(SetPinFragment.Mode.SetBiometric))
        }
    }

    fun navigateBack() {
        navigator.navigateBack(null, null)
    }
}
