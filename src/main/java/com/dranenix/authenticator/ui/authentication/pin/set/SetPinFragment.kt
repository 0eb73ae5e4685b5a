/*
 * Hosts the set-PIN screen: SetPinScreenContent draws it, and SetPinViewModel runs the double
 * entry and saving. While the view is at least started, each one-time event of the view model is
 * handed to SetPinResultCollector.
 */
package com.dranenix.authenticator.ui.authentication.pin.set

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Sets a new PIN (entered twice), optionally turning biometric unlock on, or changes the PIN.
 * Sets the fragment result "PinFragment" when the PIN is saved.
 */
@AndroidEntryPoint
class SetPinFragment : SetPinHiltFragment() {

    val viewModel: SetPinViewModel by viewModels()

    /**
     * Read by the view model from the "mode" argument: ChangePin changes the title and prompts,
     * and SetBiometric also turns fingerprint unlock on after the PIN is saved.
     */
    enum class Mode { SetPin, SetBiometric, ChangePin }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        SetPinScreenContent(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // eventFlow comes from an unlimited Channel through receiveAsFlow, so each event
                // is delivered once, and events sent while stopped wait in the buffer until
                // collection resumes.
                viewModel.eventFlow.collect(SetPinResultCollector(this@SetPinFragment))
            }
        }
    }
}
