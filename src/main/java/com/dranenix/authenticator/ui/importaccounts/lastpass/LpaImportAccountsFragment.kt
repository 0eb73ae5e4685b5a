/*
 * Hosts the LastPass import screen as a Compose view and connects it to the system pickers and to
 * fragment results. The picker launchers are created as fields when the fragment is constructed,
 * and they forward what the user picks to the QR reader or to the backup importer view model. In
 * onViewCreated, each view model's event flow is collected while the view is started and turned
 * into picker launches. In onCreate, listeners are registered for results from the scanner and
 * from the account-selection step.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.backup3.LastPassBackupImporter
import app.compose.ComposeViewFactory
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsResultListener
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModelFactory
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileImportLauncher
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileSelectionResult
import com.dranenix.authenticator.ui.pairing.QrPickerLaunchers
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel
import com.dranenix.authenticator.ui.pairing.ResultListenerRegistrar
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LpaImportAccountsFragment : HiltLpaImportAccountsFragment() {
    private val viewModel: LpaImportAccountsViewModel by viewModels()
    private val readQrViewModel: ReadQrFromFileViewModel by viewModels()
    /**
     * The creation callback hands the companion's file importer to the view model the component
     * builds.
     */
    private val fileBackupViewModel: FileBackupImportViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<FileBackupImportViewModelFactory> { it.create(importer) }
        }
    )

    @Inject
    lateinit var importer: LastPassBackupImporter

    /**
     * This is built as a property initializer, so it exists before onCreate runs. Every pick
     * result goes straight to the QR reader.
     */
    val qrScanner = QrPickerLaunchers(this) {
        readQrViewModel.onPickResult(it)
    }
    /**
     * A chosen file passes its URI to the backup importer, and a cancelled pick tells the importer
     * that no file was selected.
     */
    val filePicker = FileImportLauncher(this) { result ->
        when (result) {
            is FileSelectionResult.FileSelected -> fileBackupViewModel.onFileSelected(result.uri)
            is FileSelectionResult.NotSelectedFile -> fileBackupViewModel.onFileSelectCancelled()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        LpaImportAccountsContent(viewModel, readQrViewModel, fileBackupViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return. Picker requests are therefore only acted on while the view is started.
        val pairingStateCollector = PairingStateCollector(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                readQrViewModel.eventFlow.collect(pairingStateCollector)
            }
        }
        // The collector gets the raw launcher, so an OpenFilePicker event launches it directly
        // with the requested mime type.
        val fileImportStateCollector = FileImportStateCollector(filePicker.launcher)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                fileBackupViewModel.eventFlow.collect(fileImportStateCollector)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The scanner result listener uses the ONBOARDING source, the same source the view model
        // passes when it opens the scanner.
        ResultListenerRegistrar.register(
            this,
            readQrViewModel,
            QrScannerTracker.Source.ONBOARDING
        )

        // The select step of a file import answers under the file view model's own session.
        val fileResultListener = SelectAccountsResultListener(0, fileBackupViewModel::onSelectAccountsResult)
        // Reading sessionId here is the first access to fileBackupViewModel. That access creates
        // it in onCreate, after Hilt has injected importer, which its creation callback passes to
        // the factory.
        setFragmentResultListener(fileBackupViewModel.sessionId) { key, bundle -> fileResultListener.invoke(key, bundle) }
    }
}
