package com.dranenix.authenticator.ui.pairing.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.compose.ComposeViewFactory.createComposeView
import app.extensions.openUrl
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import ui.dropdown.updateValue
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManualEntryFragment : HiltManualEntryFragment() {

    internal val viewModel: ManualEntryViewModel by viewModels()
    internal val homeViewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_graph)

    private val navArgs: ManualEntryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val accountId = navArgs.localTotpId
        val siteName = navArgs.siteName
        // An existing account id takes precedence. The site name only prefills the issuer for a
        // new entry. A recreated fragment whose view model already holds them keeps the form.
        when {
            accountId != NO_ACCOUNT_ID -> if (viewModel.formProvider.editedAccountId.value != accountId) {
                // Set before launching, so the screen is busy from the start until loadAccount
                // clears it.
                viewModel.busy.value = true
                viewModel.viewModelScope.launch { viewModel.loadAccount(accountId) }
            }
            !siteName.isNullOrEmpty() && savedInstanceState == null -> updateValue(viewModel.formProvider.issuer, siteName)
        }

        // Folders load in both new and edit mode, independently of loading the account.
        viewModel.viewModelScope.launch { viewModel.loadSelectableFolders() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(this) {
            ManualEntryContent(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val collector = HomeStateCollector<ManualPairingAction>(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventSender.collect(collector)
            }
        }
    }

    /** The help link of the screen's "having trouble" action. */
    fun openHelp() {
        // context is null while the fragment is detached; the link is then skipped.
        context?.openUrl(getString(R.string.preference_help_label))
    }
}

/**
 * Navigation argument value meaning there is no account to edit. Any other id loads that account.
 */
private const val NO_ACCOUNT_ID = -1
