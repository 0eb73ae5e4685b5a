/*
 * Hosts the add-account screen. A Compose view renders the content, and selections go to
 * AddAccountViewModel along with the source from the navigation arguments. On first creation, a
 * pairing intent from the arguments is handed to the QR-reading view model. Events from both view
 * models are collected while the view is started.
 */
package com.dranenix.authenticator.ui.pairing.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.compose.ComposeViewFactory
import com.dranenix.authenticator.ui.pairing.QrPickerLaunchers
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.pairing.ResultListenerRegistrar
import kotlinx.coroutines.launch

class AddAccountFragment : AddAccountFragmentBase() {
    val navArgs by navArgs<AddAccountFragmentArgs>()

    // The view model which is used to manage this screen.
    val addAccountViewModel: AddAccountViewModel by viewModels()

    // The view model which is used to manage the logic to read from a qr code.
    val readQrViewModel: ReadQrFromFileViewModel by viewModels()

    // Picked images go to the QR view model.
    val fileLauncher = QrPickerLaunchers(this) { readQrViewModel.onPickResult(it) }

    fun onAccountPairingOptionSelected(option: PairingOption) {
        addAccountViewModel.onOptionSelected(option, navArgs.source)
    }

    fun onSuggestedSiteOptionClicked(site: SuggestedSiteOption) {
        // A suggested site skips onOptionSelected, so no tracking call is made; it goes straight
        // to the promo screen with the same source.
        addAccountViewModel.navigator.navigateTo(ActionAddAccountFragmentToPromoFragment(site, navArgs.source))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on a fresh creation, so a pairing intent is not handled again when the fragment is
        // restored from saved state.
        if (savedInstanceState == null && navArgs.pairingIntent != null) {
            val model = readQrViewModel
            val intent = navArgs.pairingIntent
            val data = intent?.data
            // Uris the view model recognises are read directly, anything else is handled as an intent.
            if (data != null && model.qrFileDecoder.handlesUri(data)) {
                // Launched in the view model's scope rather than the fragment's, so handling
                // continues across configuration changes.
                model.viewModelScope.launch { model.handleDeepLink(data) }
            } else {
                model.viewModelScope.launch { model.handleIntent(intent) }
            }
        }

        // Runs on every creation, restores included, unlike the intent handling above.
        ResultListenerRegistrar.register(this, readQrViewModel, navArgs.source)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            AddAccountScreenContent(fragment = this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = addAccountViewModel
        val eventHandler = PairingEventHandler(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return.
            // The add-account events come from an unlimited channel, so events sent in the
            // meantime wait rather than being dropped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.eventFlow.collect(eventHandler)
            }
        }
        val readQrModel = readQrViewModel
        val stateHandler = PairingStateHandler(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                readQrModel.eventFlow.collect(stateHandler)
            }
        }
    }
}
