/*
 * Settings screen for the app lock. It draws the view model's state in Compose and hands switch,
 * change-PIN and back taps to the view model. It also carries out the view model's events: it
 * launches the lock activity or the biometric prompt and reports a success back. The view model is
 * refreshed on every resume.
 */
package com.dranenix.authenticator.ui.settings.section.applock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.ComposeViewFactory
import app.launch.AppLockContract
import app.ui.BiometricAuthenticator
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppLockSectionFragment : HiltAppLockSectionFragment() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment, not the whole settings flow.
     */
    val viewModel: AppLockSectionViewModel by viewModels()

    /**
     * Filled in during injection on attach, before any event can be collected.
     */
    @Inject
    lateinit var biometrics: BiometricAuthenticator

    /**
     * The unlock asked before a method goes off or the PIN changes. It asks for the PIN (no
     * biometrics), so a PIN is changed only by whoever knows the old one.
     */
    private val appLock = registerForActivityResult(AppLockContract()) { result ->
        when (result) {
            is AppLockActivity.LockResult.SuccessResult -> viewModel.onUnlocked()
            // Locked out, the app closes as it does at the start.
            AppLockActivity.LockResult.LockedOutResult -> activity?.finish()
            // A cancelled unlock does nothing, and the view model is not told.
            AppLockActivity.LockResult.CanceledResult -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeViewFactory.createComposeView(this) {
            // Collection pauses while the view is below STARTED, so the state is not collected in
            // the background.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // Remembering the method references keeps the same callbacks across recompositions
            // while the view model is unchanged.
            AppLockSectionContent(
                state = state,
                modifier = Modifier.fillMaxSize(),
                onSwitchChecked = remember(viewModel) { viewModel::onSwitchChecked },
                onChangePinClick = remember(viewModel) { viewModel::onChangePinClick },
                onBackClick = remember(viewModel) { viewModel::navigateBack },
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are handled only while the view is started; the collector restarts after
                // each stop.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        // The lock screen is launched with biometrics off and the
                        // for-your-security notice shown.
                        AppLockEvent.ShowAppLock ->
                            appLock.launch(AppLockActivity.LaunchParams(biometricsEnabled = false, showForYourSecurity = true))
                        AppLockEvent.ShowBiometricPrompt -> biometrics.authenticate(this@AppLockSectionFragment, true) {
                            // Only VERIFIED reaches the view model; any other result leaves the
                            // state as it was.
                            if (it == BiometricAuthenticator.AuthResult.VERIFIED) viewModel.onBiometricVerified()
                        }
                    }
                }
            }
        }
    }

    /** The methods may have changed on the set-PIN screen or in the system's settings. */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
