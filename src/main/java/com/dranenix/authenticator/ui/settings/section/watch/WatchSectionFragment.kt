package com.dranenix.authenticator.ui.settings.section.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.launch.AppLockContract
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.settings.section.watch.setup.WatchSetupStateHolderViewModel
import composeview.createComposeView
import flows.collectOnLifecycle

/**
 * Compose-hosted watch settings screen that reacts to watch setup state and to app lock results.
 */
class WatchSectionFragment : WatchSectionFragmentBase() {

    /**
     * The launcher's result is ignored here.
     */
    private val permissionLauncher =
        registerForActivityResult(AppLockContract()) {
        }
    /**
     * Scoped to the nav graph, so this state is shared with other screens in that graph.
     */
    private val watchSetupViewModel: WatchSetupStateHolderViewModel by hiltNavGraphViewModels(R.id.add_account_nav_graph)

    private val viewModel: WatchSectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(this) {
        WatchSectionView(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        collectOnLifecycle(watchSetupViewModel.uiState) { state ->
            with(state) {
                // Confirmation is asked only while setup runs and sync is still off; confirming
                // turns sync on, cancelling turns it off.
                if (isRunning && !isEnabled && requestConfirmation) {
                    requestWatchSetupConfirmation(
                        action = { viewModel.setSyncEnabled(enableSync = true) },
                        cancelAction = { viewModel.setSyncEnabled(enableSync = false) },
                    )
                }
                if (isEnabled && showCannotLeaveDueToOfflineCodesError) {
                    showCannotLeaveDueToOfflineCodesError()
                }
                if (resetWatchSetupAfterUpgrade) {
                    requestWatchUpdate()
                }
            }
        }
        collectOnLifecycle(viewModel.events) { result ->
            when (result) {
                is AppLockResult.Failure -> {}
                AppLockResult.RequiresAuthentication -> requestAppLockVerification(
                    permissionLauncher,
                )
                AppLockResult.Success -> viewModel.setSyncEnabled(enableSync = true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Consume the pending action so it runs only once
        val pendingAction = viewModel.pendingAction
        viewModel.pendingAction = WatchSectionViewModel.PendingAction.NONE
        when (pendingAction) {
            WatchSectionViewModel.PendingAction.NONE -> Unit
            WatchSectionViewModel.PendingAction.ENABLE_SYNC -> {
                // If permission is still not granted, the action is dropped, because it was
                // already cleared.
                if (viewModel.permissionChecker.isGranted()) {
                    viewModel.setSyncEnabled(enableSync = true)
                }
            }
        }
    }

}
