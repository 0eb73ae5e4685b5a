package com.dranenix.authenticator.ui.pairing.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.dranenix.authenticator.ui.home.HomeViewModel
import compose.createComposeView
import dagger.hilt.android.AndroidEntryPoint
import flows.launchCollector
import ui.dropdown.updateValue
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManualEntryFragment : HiltManualEntryFragment() {

    private val viewModel: ManualEntryViewModel by viewModels()
    private val homeViewModel: HomeViewModel by hiltNavGraphViewModels(2131362161)

    private val navArgs: ManualEntryFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val accountId = navArgs.localTotpId
        val siteName = navArgs.siteName
        // An existing account id takes precedence. The site name only prefills the issuer for a
        // new entry.
        when {
            accountId != NO_ACCOUNT_ID -> {
                // Set before launching, so the screen is busy from the start until loadAccount
                // clears it.
                viewModel.busy.value = true
                viewModel.viewModelScope.launch { viewModel.loadAccount(accountId) }
            }
            !siteName.isNullOrEmpty() -> updateValue(viewModel.formProvider.issuer, siteName)
        }

        // Folders load in both new and edit mode, independently of loading the account.
        viewModel.viewModelScope.launch { viewModel.loadSelectableFolders() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            val actions = ManualEntryFactory.rememberManualEntryActions(this)

            ManualEntryScreen(
                state = viewModel.state.collectAsState().value,
                form = viewModel.formProvider.form,
                biometricManager = viewModel.biometricManager,
                actions = actions
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.eventSender.launchCollector(this, HomeStateCollector(this))
    }
}

/**
 * Navigation argument value meaning there is no account to edit. Any other id loads that account.
 */
private const val NO_ACCOUNT_ID = -1
