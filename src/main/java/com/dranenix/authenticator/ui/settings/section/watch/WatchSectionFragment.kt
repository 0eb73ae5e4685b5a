/*
 * Bridges the view model to work only the fragment can do. It turns VerifyAuth events into an app
 * lock launch, sends the result back, and navigates to the setup when state calls for it. Both
 * collectors run only while the view is at least STARTED and restart on each return.
 */
package com.dranenix.authenticator.ui.settings.section.watch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.compose.ComposeViewFactory
import app.launch.AppLockContract
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import com.dranenix.authenticator.R
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Compose-hosted watch settings screen: the switches of the companion settings the watches read.
 * While no watch app has written its settings yet, the watch setup opens on top, once. A change of
 * the PIN on the watch passes the app lock first.
 */
class WatchSectionFragment : WatchSectionFragmentBase() {

    val viewModel: WatchSectionViewModel by viewModels()

    /**
     * Registered at construction, as the result API requires. Any result other than SuccessResult
     * counts as a failed check, and the view model drops it when no PIN change is pending.
     */
    private val appLockLauncher = registerForActivityResult(AppLockContract()) { result ->
        viewModel.onAppLockResult(result is AppLockActivity.LockResult.SuccessResult)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        WatchSectionView(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are collected in a child coroutine because collect never returns, so the
                // state collector below would otherwise never start. Events sent while stopped
                // wait in the unlimited channel.
                launch {
                    viewModel.events.receiveAsFlow().collect { event ->
                        when (event) {
                            is WatchSectionEvent.VerifyAuth ->
                                appLockLauncher.launch(AppLockActivity.LaunchParams(biometricsEnabled = !event.useOnlyPin))
                        }
                    }
                }
                viewModel.state.collect { state ->
                    if (!state.isLoading && state.isLocked && !viewModel.setupOpened) {
                        viewModel.setupOpened = true
                        findNavController().navigate(R.id.action_watchSettingsFragment_to_watchSetupFragment)
                    }
                }
            }
        }
    }
}
