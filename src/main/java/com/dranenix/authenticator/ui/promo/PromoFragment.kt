/*
 * Hosts the promo screen for a suggested site. It reads the navigation arguments, seeds the promo
 * view model with the site, and renders PromoScreenContent in a Compose view. Two collectors run
 * on the view lifecycle. StartScanFlowCollector passes the promo view model's read-from-image
 * event to the read-QR view model as an image-selector request. ReadQrResultCollector turns that
 * view model's requests into picker launches. Picker results come back through onResultFromPicker
 * to the read-QR view model, whose state feeds the pairing dialog on the screen.
 */
package com.dranenix.authenticator.ui.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.pairing.QrPickerLaunchers
import com.dranenix.authenticator.ui.pairing.PickResult
import com.dranenix.authenticator.ui.pairing.ResultListenerRegistrar
import app.compose.ComposeViewFactory.createComposeView
import app.extensions.openUrl
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PromoFragment : PromoFragmentBase() {

    val navArgs by navArgs<PromoFragmentArgs>()

    val promoViewModel by viewModels<PromoViewModel>()
    val readQrViewModel by viewModels<ReadQrFromFileViewModel>()

    val fileLauncher = QrPickerLaunchers(this, ::onResultFromPicker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set on every creation, so a view model that survived recreation is seeded again
        // from the arguments.
        promoViewModel.suggestedSite.value = navArgs.site
        ResultListenerRegistrar.register(this, readQrViewModel, navArgs.source)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val content: @Composable () -> Unit = { PromoScreenContent(this) }
        return createComposeView(this, content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        promoViewModel.apply {
            // The collection is tied to the view lifecycle scope, so it is cancelled when the view
            // is destroyed and started again for each new view.
            viewLifecycleOwner.lifecycleScope.launch {
                eventFlow.collect(StartScanFlowCollector(this@PromoFragment))
            }
        }

        readQrViewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                eventFlow.collect(ReadQrResultCollector(this@PromoFragment))
            }
        }
    }

    /** Picked images go to the QR view model, which reads their codes. */
    private fun onResultFromPicker(result: PickResult) {
        readQrViewModel.onPickResult(result)
    }

    /** The site's instructions for turning on two-step login open in the browser. */
    fun onLinkClicked(link: String) {
        // The context is null once the fragment is detached, and then the click does nothing.
        context?.openUrl(link)
    }
}
