/*
 * Drives the request challenge screen. On creation it starts the view model's action processing
 * and loads the request info for the navigation token; the view is a Compose screen whose events
 * go to ChallengeEventCollector while the view is started. Location setup is a chain of callbacks:
 * a prompt choice hides the prompt and then either opens app settings or requests permissions. A
 * grant runs checkLocationSettings, a resolvable settings failure launches the system resolution
 * and retries on success, and a passing check with permission emits LocationReady.
 * hasLocationPermission is the state that the permission callback and that check share, and
 * network connectivity is mirrored into verificationState.
 */
package com.dranenix.authenticator.ui.activity.login.base

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.compose.ComposeViewFactory
import app.extensions.NetworkConnectivityListener
import app.extensions.openAppSettings
import app.location.LocationProvider
import logging.Logger2
import app.launch.AppLockContract
import app.requestinfo.ClsRequestInfoLoader
import com.dranenix.authenticator.ui.authentication.AppLockActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class ClsChallengeFragment : ChallengeFragmentBase() {

    @Inject
    lateinit var locationProvider: LocationProvider

    var hasLocationPermission: Boolean = false

    private val navArgs by navArgs<ClsChallengeFragmentArgs>()

    val viewModel: ClsChallengeViewModel by viewModels()

    // The app lock asked for by a request that requires extra authentication: once passed, the
    // approval goes on; otherwise the challenge ends with a failure.
    val locationPermissionLauncher = registerForActivityResult(AppLockContract()) { result ->
        if (result is AppLockActivity.LockResult.SuccessResult) {
            viewModel.actions.trySend(LocationChallengeAction.StartVerifyAuth)
        } else {
            viewModel.reportFailure("Extra authentication failed")
        }
    }

    private val permissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            hasLocationPermission = permissions.values.any { it }
            if (hasLocationPermission) {
                checkLocationSettings()
            }
        }

    private val resolutionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an accepted resolution retries the check; a cancelled one leaves location
                // off with no further step.
                checkLocationSettings()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the exact launch type notification sets this; the init fragment's default of inApp
        // leaves it false.
        viewModel.isLaunchedFromNotification = navArgs.launchType == "notification"
        val model = viewModel
        val args = navArgs
        // The action runs only on first creation. After recreation the view model's job is kept,
        // or null is passed when there is none, so it is not replayed.
        val action = if (savedInstanceState == null) navArgs.action else null
        if (savedInstanceState == null || model.actionJob == null) {
            // Cancelling first keeps at most one processAction coroutine per view model when a new
            // job replaces an existing one.
            model.actionJob?.cancel()
            model.actionJob = model.viewModelScope.launch { model.processAction(action) }
        }

        // Only fetch the CLS info when it is not loaded yet and a token is available
        val repository = model.requestInfoLoader
        if (repository.state.value !is ClsRequestInfoLoader.State.Loaded) {
            val clsToken = args.requestToken
            if (!clsToken.isNullOrEmpty()) {
                repository.load(clsToken, false)
                Logger2.logVerbose("tagchallenge", "loading cls info")
                // Returning skips the log below, so that log is reached when the info is already
                // loaded or the token is null or empty.
                return
            }
        }
        Logger2.logVerbose("tagchallenge", "cls info already downloaded")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        ChallengeScreenContent(this)()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The callback is tied to the view's lifecycle, so back presses are swallowed only while
        // this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back navigation is disabled on this screen
        }

        val model = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.eventFlow.collect(ChallengeEventCollector<Unit>(this@ClsChallengeFragment))
            }
        }

        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkFlow = app.extensions.NetworkConnectivityListener(connectivityManager)()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each connectivity change overwrites verificationState; for example, losing the
                // network sets it to false.
                networkFlow.collect { hasNetwork ->
                    Logger2.logVerbose("tagchallenge", "Network is connected $hasNetwork")
                    model.verificationState.value = hasNetwork
                }
            }
        }
    }

    fun checkLocationSettings() {
        val activity = activity ?: return
        // Asks for high-accuracy updates every 10 seconds and at most every 5 seconds, and the
        // settings check tests against this request.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L)
            .setMinUpdateIntervalMillis(5_000L)
            .build()
        val settingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(request)
            .build()
        // The task starts before the coroutine does, and awaiting it in the view's lifecycle scope
        // cancels the wait if the view is destroyed.
        val task = LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                task.await()
                if (hasLocationPermission) {
                    viewModel.events.tryEmit(ChallengeEvent.LocationReady)
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps coroutine cancellation from being swallowed by the generic
                // catch below.
                throw e
            } catch (e: Exception) {
                // Let the user turn on location when the settings can be resolved
                if (e is ResolvableApiException) {
                    // Failures that cannot be resolved end the flow with no event.
                    resolutionLauncher.launch(IntentSenderRequest.Builder(e.resolution.intentSender).build())
                }
            }
        }
    }

    fun finish() = requireActivity().finish()

    fun onAllowLocationPermissionInApp() = handlePermissionResult(false)

    fun onAllowLocationPermissionByRedirecting() = handlePermissionResult(true)

    fun onRejectLocationPermission() = viewModel.updateLocationPrompt(false, false)

    fun handlePermissionResult(openSettings: Boolean) {
        // The prompt is hidden before either branch, so it closes even if the settings screen or
        // the permission dialog is dismissed.
        viewModel.updateLocationPrompt(false, false)
        if (openSettings) {
            // Redirecting skips both the permission request and the asked flag, so no callback
            // runs when the user returns.
            context?.openAppSettings()
        } else {
            // The flag is stored before the dialog opens, so it stays set even if the user denies.
            viewModel.preferences.putBoolean("locationPermissionAsked", true)
            permissionsLauncher.launch(locationProvider.requiredPermissions())
        }
    }

}
