package com.dranenix.authenticator.ui.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.analytics.CloudSyncAnalytics
import app.compose.ComposeViewFactory
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import com.dranenix.authenticator.ui.cloudsync.CloudSyncRestoreViewModel
import javax.inject.Inject

class RestoreInProgressFragment : RestoreInProgressFragmentBase() {
    sealed class UiState {
        data object Idle : UiState()
        data object NotLoggedInDialog : UiState()
        data object LpUpdateRequiredDialog : UiState()
        data object LpNotInstalledDialog : UiState()
        data class ConfirmAccountDialog(val email: String) : UiState()
        data object Connecting : UiState()
        data object Progress : UiState()
    }

    @Inject
    lateinit var cloudSyncRepository: CloudSyncRepository

    @Inject
    lateinit var factory: CloudSyncAnalytics

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    val viewModel: CloudSyncRestoreViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            // Reading the collected value inside composition redraws the view on every stateFlow
            // emission.
            val uiState = viewModel.stateFlow.collectAsState().value
            PostponeConnectionDialog(
                uiState == UiState.NotLoggedInDialog
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not just the first, so returning here calls startRestore again.
        viewModel.startRestore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses are consumed and ignored on this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    }
}
