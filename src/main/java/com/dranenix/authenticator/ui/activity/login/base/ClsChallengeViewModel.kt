package com.dranenix.authenticator.ui.activity.login.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.location.Location
import app.analytics.MfaAuthAnalytics
import app.database.AuthHistoryRepository
import app.database.HistoryStatus
import app.location.LocationProvider
import app.network.api.ClsNetProvider
import app.network.api.authenticate
import app.prefs.NpPreferences
import app.push.PushDeviceRegistrar
import app.push.request.PushRequestInfo
import app.push.request.RequestInfo
import app.push.request.TotpRequestInfo
import app.requestinfo.ClsRequestInfoLoader
import app.ui2.Navigator
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment
import com.google.android.gms.maps.model.LatLng
import java.text.DateFormat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import com.dranenix.authenticator.ui.result.ResultType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger2
import notification.PushNotificationManager

/**
 * The login request on the challenge screen: it loads the request, runs its countdown and sends
 * the user's answer (authenticaterequest), recording each answer in the auth history.
 */
class ClsChallengeViewModel(
    val requestInfoLoader: ClsRequestInfoLoader,
    private val apiClient: ClsNetProvider,
    private val pushDeviceRegistrar: PushDeviceRegistrar,
    val preferences: NpPreferences,
    val authHistoryRepository: AuthHistoryRepository,
    val analytics: MfaAuthAnalytics,
    val locationProvider: LocationProvider,
    val navigator: Navigator,
    private val notificationManager: PushNotificationManager,
    val timer: ChallengeTimer,
) : ViewModel() {

    val events = MutableSharedFlow<ChallengeEvent>(extraBufferCapacity = 1)
    val eventFlow get() = events
    val actions = Channel<LocationChallengeAction>(Channel.UNLIMITED)
    val loadState = MutableStateFlow<ClsRequestInfoLoader.State?>(null)
    /** The answer being sent; null when none. */
    val locationLoading = MutableStateFlow<Boolean?>(null)
    /** The message of the last failed answer; null when none. */
    val failure = MutableStateFlow<String?>(null)
    lateinit var requestInfo: RequestInfo
    var isPush = false
    var isLaunchedFromNotification = false
    var actionJob: Job? = null
    /** Whether the phone has a network connection (the screen says when it has none). */
    val verificationState = MutableStateFlow(true)
    val responseAction = MutableStateFlow<ResponseAction?>(null)
    /** The location prompt shown; null when none. */
    val locationRequest = MutableStateFlow<LocationRequest?>(null)
    val extraAuthPopup = MutableStateFlow(false)
    val timeProvider get() = timer.timeProvider
    val dateFormatter: DateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

    /** The request as the screen shows it: a request once taken (Processed) stays on the screen. */
    private val shownState = loadState.filterNotNull().filter { it !is ClsRequestInfoLoader.State.Processed }

    internal val uiState: StateFlow<ClsChallengeState> = combine(
        combine(shownState, responseAction) { state, response -> state to LoadingMessageMapper().map(state, response) },
        MappedStateFlow(shownState, this),
        MappedFormFlow(timer.stateFlow, this),
        combine(shownState, extraAuthPopup, locationRequest, failure) { state, extraAuth, location, error ->
            DialogStateMapper().map(state, extraAuth, location, error != null)
        },
        verificationState,
    ) { (state, loadingMessage), details, timerState, dialog, connected ->
        ClsChallengeState(
            loadingMessage = loadingMessage,
            details = details,
            timer = timerState,
            dialogState = dialog,
            isConnectedToNetwork = connected,
            authButtonsEnabled = state is ClsRequestInfoLoader.State.Loaded && loadingMessage == null,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ClsChallengeState())

    init {
        viewModelScope.launch {
            timer.stateFlow.first { it is ChallengeTimer.TimerState.Expired }
            onTimerExpired()
        }
        viewModelScope.launch {
            for (action in actions) {
                when (action) {
                    LocationChallengeAction.StartVerifyAuth -> onAuthenticationSuccessful(requestInfo.requestToken)
                    is LocationChallengeAction.OpenMaps -> events.tryEmit(ChallengeEvent.OpenMaps(action.location))
                    is LocationChallengeAction.CheckForLocation -> events.tryEmit(ChallengeEvent.CodeUnrecognizable(locationProvider.hasPermission()))
                }
            }
        }
    }

    /** Runs [action] ("accept", "reject"; anything else only shows the request) on the request the loader holds or loads. */
    suspend fun processAction(action: String?): Nothing = loadClsRequest(action ?: "")

    /** Loads the request of [requestToken]; [action] is the notification's ("accept", "reject") or "general". */
    fun load(requestToken: String, action: String, fromPush: Boolean) {
        isPush = fromPush
        requestInfoLoader.load(requestToken, fromPush)
        actionJob?.cancel()
        actionJob = viewModelScope.launch { processAction(action) }
    }

    fun clearToken() = requestInfoLoader.clearToken()

    /** Allow on the screen; a request asking for the location first needs the permission. */
    fun onAuthenticate() {
        if (requiresLocation() && !locationProvider.hasPermission()) {
            actions.trySend(LocationChallengeAction.CheckForLocation(autoStartVerifyAuth = true))
            return
        }
        viewModelScope.launch {
            if (acceptRequest(swipe = true)) events.tryEmit(ChallengeEvent.QrCodeHint)
        }
    }

    /** Deny on the screen. */
    fun onReject() {
        viewModelScope.launch { rejectRequest() }
    }

    /**
     * An allow given by the user ([swipe]) is sent at once, unless the request asks for extra
     * authentication: then true is returned and the answer waits for the app lock
     * (onAuthenticationSuccessful). Opening the request alone sends nothing.
     */
    suspend fun acceptRequest(swipe: Boolean): Boolean {
        if (!swipe) return false
        val requireExtraAuth = (requestInfo as? PushRequestInfo)?.options?.requireExtraAuth ?: false
        if (requireExtraAuth) {
            // Without an app lock there is nothing to ask: the extra-auth popup offers to set one up.
            extraAuthPopup.value = preferences.getStringOrNull("authMethods").isNullOrEmpty()
            return !extraAuthPopup.value
        }
        onAuthenticationSuccessful(requestInfo.requestToken)
        return false
    }

    private fun requiresLocation() = (requestInfo as? PushRequestInfo)?.options?.requireGps ?: false

    /** The location check's answer: the prompt shows, offering the settings once the permission was refused for good. */
    fun onLocationChecked(showPrompt: Boolean, showRationale: Boolean) {
        val asked = preferences.getBooleanOrFalse("locationPermissionAsked")
        updateLocationPrompt(showPrompt, asked && !showRationale)
    }

    fun updateLocationPrompt(show: Boolean, shouldRedirectToSettings: Boolean) {
        locationRequest.value = if (show) LocationRequest(shouldRedirectToSettings) else null
    }

    /** The map of the request's location, opened in a maps app. */
    fun openMaps() {
        val latLng = uiState.value.details.latLng ?: return
        actions.trySend(LocationChallengeAction.OpenMaps(LatLng(latLng.latitude, latLng.longitude)))
    }

    /** The extra-auth popup's Continue: the account-protection setup, which returns here. */
    fun navigateToSetupAuth() {
        extraAuthPopup.value = false
        navigator.navigateTo(SetupAuthFragment.navDirection)
    }

    suspend fun rejectRequest() = completeAuthentication(false, null, requestInfo.requestToken)

    suspend fun completeAuthentication(accepted: Boolean, location: Location?, clsRequestId: String?) {
        val info = requestInfo
        val token = clsRequestId ?: info.requestToken
        locationLoading.value = true
        responseAction.value = if (accepted) ResponseAction.ACCEPTING else ResponseAction.REJECTING
        try {
            when (info) {
                is PushRequestInfo -> {
                    val deviceId = preferences.getStringOrNull("device_id")!!
                    val secret = preferences.getStringOrNull("device_secret")!!
                    apiClient.authenticate(location, accepted, deviceId, secret, token, null, null)
                }
                is TotpRequestInfo -> pushDeviceRegistrar.sendLocationUpdate(accepted, info.accountID, token, location)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            reportFailure(e.message ?: e.toString())
            return
        } finally {
            locationLoading.value = null
            responseAction.value = null
        }
        timer.cancelTimers()
        notificationManager.cancelAllNotifications()
        authHistoryRepository.add(if (accepted) HistoryStatus.ACCEPTED else HistoryStatus.REJECTED, info)
        showResult(if (accepted) ResultType.DONE else ResultType.REJECTED)
    }

    fun reportFailure(message: String) {
        Logger2.logError("tagchallenge", message, IllegalStateException(message))
        failure.value = message
    }

    fun showResult(type: ResultType) {
        timer.cancelTimers()
        navigator.navigateTo(ActionClsChallengeFragmentToResultFragment(type))
    }

    data class LocationRequest(val shouldRedirectToSettings: Boolean)

    enum class ResponseAction { ACCEPTING, REJECTING }

    companion object {
        /** The countdown turns to its warning colour below this. */
        const val EXPIRING_SOON_MILLIS = 10_000L
    }
}
