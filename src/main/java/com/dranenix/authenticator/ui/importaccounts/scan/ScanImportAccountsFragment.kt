/*
 * Hosts the scan-based account import screen and connects it to a ReadQrFromFileViewModel that
 * handles image picking, pairing and backup import. The screen's callbacks either reach the view
 * model or navigate to the QR scanner or back through the injected Navigator. The view model's
 * state drives three dialog renderers, and its one-off events go to a PairingStateCollector.
 * Result listeners are registered in onCreate, before any view exists.
 */
package com.dranenix.authenticator.ui.importaccounts.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.alert.ShowBackupImportState
import app.alert.ShowQrFileImportState
import app.alert.renderPairingState
import app.compose.ComposeViewFactory
import app.importaccounts.ActionScanToQrScanner
import app.importaccounts.ImportAccountsBaseFragment
import app.importaccounts.PairingStateCollector
import app.importaccounts.ScanImportAccountsFragmentArgs
import app.ui2.Navigator
import com.dranenix.authenticator.ui.pairing.QrPickerLaunchers
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.pairing.ResultListenerRegistrar
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ScanImportAccountsFragment : ImportAccountsBaseFragment() {

    private val viewModel by viewModels<ReadQrFromFileViewModel>()
    private val navArgs by navArgs<ScanImportAccountsFragmentArgs>()
    /**
     * Pick results are passed to the view model's onPickResult. The view model is only read inside
     * the callback, so building this during construction does not create it early.
     */
    internal val qrScanLauncher = QrPickerLaunchers(this) { viewModel.onPickResult(it) }

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tags scanner results with the ONBOARDING source, the same source that showScanQrScreen
        // passes, so results from that scanner reach this view model.
        ResultListenerRegistrar.register(this, viewModel, QrScannerTracker.Source.ONBOARDING)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return ComposeViewFactory.createComposeView(this) {
            // The arguments are positional: the option from navigation args, the modifier, then
            // the file-picker, scan and back callbacks in the order the screen declares them.
            ScanImportAccountsScreen(
                navArgs.authenticatorOption,
                Modifier.fillMaxSize(),
                viewModel::launchFilePicker,
                ::showScanQrScreen,
                ::navigateUp,
            )
            // The state is collected only while the lifecycle is active, and the pairing,
            // backup-import and QR-file dialogs each render from their own field of it.
            val state = viewModel.state.collectAsStateWithLifecycle().value
            renderPairingState(viewModel.pairingHandler, state.accountPairingDialogState)
            ShowBackupImportState(viewModel.self, state.backupImportDialogState)
            ShowQrFileImportState(state.dialogState, viewModel)
        }
    }

    fun showScanQrScreen() {
        navigator.navigateTo(ActionScanToQrScanner(QrScannerTracker.Source.ONBOARDING))
    }

    fun navigateUp() {
        navigator.navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        val collector = PairingStateCollector(this)
        // Opens the image pickers the view model asks for while the view is at least started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // starts it again on return, reusing the same collector. Everything stops when the
                // view's lifecycle scope ends.
                model.eventFlow.collect(collector)
            }
        }
    }
}
