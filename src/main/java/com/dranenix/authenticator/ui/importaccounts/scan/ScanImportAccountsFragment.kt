package com.dranenix.authenticator.ui.importaccounts.scan

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.compose.composeView
import app.importaccounts.ImportAccountsBaseFragment
import app.importaccounts.PairingStateCollector
import app.importaccounts.ScanImportAccountsFragmentArgs
import app.ui2.Navigator
import com.dranenix.authenticator.ui.pairing.QrPickerLaunchers
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.pairing.registerResultListener
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import javax.inject.Inject
import kotlinx.coroutines.launch

class ScanImportAccountsFragment : ImportAccountsBaseFragment() {

    private val viewModel by viewModels<ReadQrFromFileViewModel>()
    private val navArgs by navArgs<ScanImportAccountsFragmentArgs>()
    /**
     * Built during construction, before onCreate runs.
     */
    private val qrScanLauncher = QrPickerLaunchers(this, ::onQrScan)
    
    @Inject
    lateinit var viewModelFactory: Navigator
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, so it happens once per fragment instance rather than each time
        // the view is recreated.
        registerResultListener(viewModel, QrScannerTracker.Source.ONBOARDING)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return composeView {
            ScanImportAccountsScreen(
                args = navArgs,
                onImportFromFileClick = { launchImportFromFile() }
            )
        }
    }

    private fun onQrScan(uri: Uri) {
        viewModel.onImageProvided(uri)
    }

    private fun launchImportFromFile() {
        // File import opens the gallery, and the chosen image comes back through onQrScan.
        qrScanLauncher.launchGallery()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        val collector = PairingStateCollector(this)
        // Collects the pairing state while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it is
            // started again. Because it is bound to the view's lifecycle, it ends when the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.pairingState.collect(collector)
            }
        }
    }
}
