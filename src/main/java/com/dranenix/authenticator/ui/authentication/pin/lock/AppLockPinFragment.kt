/*
 * Hosts the PIN unlock screen: Compose content is drawn from AppLockPinViewModel's state, and
 * typed digits go to that view model. Once a digit completes the PIN, the whole PIN goes to the
 * activity-scoped AppLockViewModel through onPinTyped. Its answers come back as PinEvents on
 * pinEvents, which this fragment collects while started and turns into a cleared PIN or the
 * biometrics-invalidated dialog.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.ComposeViewFactory
import app.pin.BottomActionButtonType
import com.dranenix.authenticator.ui.authentication.AppLockViewModel
import com.dranenix.authenticator.ui.authentication.onPinTyped
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The PIN unlock screen of AppLockActivity.
 */
@AndroidEntryPoint
class AppLockPinFragment : AppLockPinFragmentBase() {

    private val viewModel: AppLockPinViewModel by viewModels()
    /**
     * Scoped to the activity, so this fragment reaches the same AppLockViewModel instance that
     * checks the PIN and emits pinEvents.
     */
    private val appLockViewModel: AppLockViewModel by activityViewModels()

    sealed interface PinEvent {
        data object BiometricsInvalidated : PinEvent
        data object PinMismatch : PinEvent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        val state by viewModel.state.collectAsState()
        // onNumberClicked returns null until the last digit, so onPinTyped runs once per complete
        // PIN; with pinLength 4, the fourth digit passes e.g. "1234" on.
        AppLockPinContent(
            state = state,
            onPinChanged = { number -> viewModel.onNumberClicked(number)?.let(appLockViewModel::onPinTyped) },
            onEvent = viewModel::onNumberDeleted,
            onCancel = {
                // Back to the biometric prompt, or leave the screen (the caller sees a cancel).
                if (state.bottomActionButtonType == BottomActionButtonType.USE_BIOMETRICS) {
                    appLockViewModel.navigator.navigateTo(AppLockViewModel.fingerprintDestination)
                } else {
                    requireActivity().finish()
                }
            },
            onShowDialog = viewModel::onDialogDismissed,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                appLockViewModel.pinEvents.collect { event ->
                    when (event) {
                        // A mismatch empties the typed digits so the user starts over.
                        PinEvent.PinMismatch -> viewModel.onPinMismatch()
                        // Shows the dialog and switches the bottom button to CANCEL, so onCancel
                        // then finishes the activity instead of opening the fingerprint prompt.
                        PinEvent.BiometricsInvalidated -> viewModel.onBiometricsInvalidated()
                    }
                }
            }
        }
    }
}
