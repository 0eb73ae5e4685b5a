/*
 * Hosts the Compose screen for importing accounts from a backup file. The view model is built with
 * the importer that matches the option in the navigation args. A picked file flows through
 * FileImportLauncher into the view model. The view model's eventFlow is collected by a
 * FileImportStateCollector that holds the picker launcher. Results from the account-selection step
 * come back as a fragment result keyed by the view model's sessionId.
 */
package com.dranenix.authenticator.ui.importaccounts.fromfile

import app.importaccounts.ui3.FromFileImportAccountsFragmentArgs
import app.importaccounts.ui3.ImportAccountsHiltFragment
import app.importaccounts.ui3.FromFileImportScreen
import app.backup3.BackupImporter
import actions.FileImportDialogs
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.compose.ComposeViewFactory
import androidx.fragment.app.setFragmentResultListener
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsResultListener
import com.dranenix.authenticator.ui.importaccounts.lastpass.FileImportStateCollector
import javax.inject.Provider
import app.ui2.Navigator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModelFactory
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileImportLauncher
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileSelectionResult

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class FromFileImportAccountsFragment : ImportAccountsHiltFragment() {

    @Inject
    lateinit var navigator: Navigator

    /** One importer provider per option; the option in the navigation args picks the importer. */
    lateinit var importers: Map<AuthenticatorImportOption, Provider<BackupImporter>>

    private val argsProvider by navArgs<FromFileImportAccountsFragmentArgs>()

    /**
     * Created lazily on first access. At that point the option from the navigation args selects an
     * importer provider, and a fresh importer from it goes to the factory. An option with no entry
     * in importers throws IllegalArgumentException naming the option.
     */
    private val viewModel: FileBackupImportViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<FileBackupImportViewModelFactory> { factory ->
                factory.create(
                    requireNotNull(importers[argsProvider.authenticatorOption]) {
                        "no importer found with option " + argsProvider.authenticatorOption
                    }.get()
                )
            }
        }
    )

    /**
     * Declared as a property so the activity-result registration happens while the fragment is
     * constructed, before onCreate. A chosen Uri goes to onFileSelected; a cancelled pick goes to
     * onFileSelectCancelled.
     */
    val fileLauncher = FileImportLauncher(this) { result ->
        when (result) {
            is FileSelectionResult.FileSelected -> viewModel.onFileSelected(result.uri)
            is FileSelectionResult.NotSelectedFile -> viewModel.onFileSelectCancelled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here creates it in onCreate, so sessionId is ready to serve as the
        // listener key.
        val model = viewModel
        val resultListener = SelectAccountsResultListener(0, model::onSelectAccountsResult)
        // Only results sent under this view model's sessionId reach the listener, which passes
        // them to onSelectAccountsResult.
        setFragmentResultListener(model.sessionId) { key, bundle -> resultListener.invoke(key, bundle) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            FromFileImportScreen(
                option = argsProvider.authenticatorOption,
                modifier = Modifier.fillMaxSize(),
                onImportClicked = viewModel::onImportClicked,
                onBackClicked = { navigator.navigateBack() }
            )
            // collectAsState subscribes to uiState during composition, so each new dialogState
            // recomposes the dialog layer drawn alongside the screen.
            FileImportDialogs.showFileImportState(viewModel.uiState.collectAsState().value.dialogState, viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        // Events are handed to a collector built on the picker launcher, so the view model can
        // open the file chooser.
        val mimeTypeCollector = FileImportStateCollector(fileLauncher.launcher)
        val eventFlow = model.eventFlow

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // events are not handled while the screen is stopped. Tying it to viewLifecycleOwner
            // ends it when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect(mimeTypeCollector)
            }
        }
    }

}
