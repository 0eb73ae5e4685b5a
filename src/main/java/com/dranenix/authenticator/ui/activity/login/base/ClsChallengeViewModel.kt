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
    val loadState = MutableStateFlow<ClsRequestInfoLoader.State?>(null)
    /** The answer being sent; null when none. */
    val locationLoading = MutableStateFlow<Boolean?>(null)
    /** The message of the last failed answer; null when none. */
    val failure = MutableStateFlow<String?>(null)
    lateinit var requestInfo: RequestInfo
    var isPush = false
    var actionJob: Job? = null

    init {
        viewModelScope.launch {
            timer.stateFlow.first { it is ChallengeTimer.TimerState.Expired }
            onTimerExpired()
        }
    }

    /** Loads the request of [requestToken]; [action] is the notification's ("accept", "reject") or "general". */
    fun load(requestToken: String, action: String, fromPush: Boolean) {
        isPush = fromPush
        requestInfoLoader.load(requestToken, fromPush)
        actionJob?.cancel()
        actionJob = viewModelScope.launch { loadClsRequest(action) }
    }

    fun clearToken() = requestInfoLoader.clearToken()

    /** Allow on the screen. */
    fun onAuthenticate() {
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
        if (requireExtraAuth) return true
        onAuthenticationSuccessful(requestInfo.requestToken)
        return false
    }

    suspend fun rejectRequest() = completeAuthentication(false, null, requestInfo.requestToken)

    suspend fun completeAuthentication(accepted: Boolean, location: Location?, clsRequestId: String?) {
        val info = requestInfo
        val token = clsRequestId ?: info.requestToken
        locationLoading.value = true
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
}
