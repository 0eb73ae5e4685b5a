package com.dranenix.authenticator.ui.importaccounts.fromfile

import bindings.FragmentBinding
import app.compose.ComposeViewFactory
import flows.FlowObservers
import app.importaccounts.ui3.FromFileImportAccountsFragmentArgs
import app.importaccounts.ui3.ImportAccountsHiltFragment
import app.importaccounts.ui3.MimeTypeCollector
import app.importaccounts.ui3.WrappedComposeLambda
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

    private lateinit var binding: FragmentBinding

    private val argsProvider by navArgs<FromFileImportAccountsFragmentArgs>()

    /**
     * Lazy, so the navigation args are read only on first access, once the fragment's arguments
     * are set.
     */
    private val viewModel: FileBackupImportViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<FileBackupImportViewModelFactory> { factory ->
                factory.create(argsProvider.importer)
            }
        }
    )

    /**
     * Built as a field initializer so registration happens during fragment construction, before
     * CREATED. The Activity Result API throws if registration happens later.
     */
    private val fileLauncher = FileImportLauncher(this) { result ->
        when (result) {
            is FileSelectionResult.FileSelected -> viewModel.onFileSelected(result.uri)
            is FileSelectionResult.NotSelectedFile -> viewModel.onFileSelectCancelled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel
        // Observed with the fragment as owner, so it outlives view recreation, unlike eventFlow
        // below.
        FlowObservers.observe(this, model.sessionId) { model.onSessionId(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            WrappedComposeLambda()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel
        val mimeTypeCollector = MimeTypeCollector(this)
        val eventFlow = model.eventFlow

        // Tied to viewLifecycleOwner so collection stops when the view is destroyed.
        // repeatOnLifecycle cancels it below STARTED and restarts it on each start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect(mimeTypeCollector)
            }
        }
    }

}
