/*
 * Loads an authentication request, either by a request token or by polling with the stored device
 * credentials, and publishes the outcome as a State through a StateFlow. Both entry points send
 * the server response to processResponse, which hands push or TOTP payloads to their own handler.
 * Each handler finds the matching Totp record, refreshes its stored account name and converts the
 * request expiry into device time. The token field holds the current request's token, and
 * clearToken turns it into a Processed state that later responses with the same token are matched
 * against.
 */
package app.requestinfo

import app.analytics.MfaAuthAnalytics
import app.auth.api.RequestInfoResponse
import app.database.Totp
import app.database.TotpRepository
import app.network.api.ClsNetProvider
import app.network.api.pendingRequestInfo
import app.network.api.requestInfo
import app.prefs.NpPreferences
import app.push.request.PushRequestInfo
import app.push.request.RequestInfo
import app.push.request.TotpRequestInfo
import com.dranenix.authenticator.ext.EmptyBodyException
import com.dranenix.authenticator.shared.logger.LogWarningException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import notification.PushNotificationManager
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.CancellationException
import totp.TimeProvider

class ClsRequestInfoLoader(
  private val api: ClsNetProvider,
  private val totpRepository: TotpRepository,
  private val npPreferences: NpPreferences,
  private val timeProvider: TimeProvider,
  private val notificationManager: PushNotificationManager,
  private val clsAuthenticationSegment: MfaAuthAnalytics,
) {

  /**
   * Error codes used below: -3 when the call throws, -2 when no local account matches, -1 when the
   * response has neither payload.
   */
  sealed class State {
    data object Loading : State()
    data class Error(val errorCode: Int, val user: String?) : State()
    data class Loaded(val requestInfo: RequestInfo) : State()
    data class Processed(val token: String?) : State()
  }

  /**
   * Work launched here runs on the main dispatcher, and this class never cancels the scope.
   */
  private val scope = MainScope()
  /**
   * Set by the payload handlers once a response passes the duplicate check, and read by
   * clearToken.
   */
  private var token: String? = null

  /**
   * Null until the first load or poll sets a state.
   */
  private val stateHolder = MutableStateFlow<State?>(null)
  val state = stateHolder.asStateFlow()

  /**
   * Returns at once; the result arrives only through state.
   */
  fun load(requestToken: String, fromPush: Boolean) {
    scope.launch {
      setState(State.Loading)
      try {
        val pendingRequest = api.requestInfo(requestToken)
        if (fromPush) {
          // The label is "LastPass" when pushData is present, otherwise the TOTP domain, and null
          // if neither payload exists.
          val provider = pendingRequest.pushData?.let { _ -> "LastPass" } ?: pendingRequest.totpToPushData?.domain
          clsAuthenticationSegment.trackRequestReceived(
            pendingRequest.options?.requireGps,
            pendingRequest.options?.requireExtraAuth,
            "Push",
            provider,
            pendingRequest.pushData?.userId,
            pendingRequest.totpToPushData?.accountId
          )
        }

        val state = processResponse(pendingRequest, requestToken)
        setState(state)
      } catch (e: CancellationException) {
        setState(State.Error(-3, null))
        throw e
      } catch (e: Exception) {
        setState(State.Error(-3, null))
        // Lookup failures from a missing network are not logged, but the error state is still set.
        val logException = e !is UnknownHostException
        if (logException) {
          Logger2.logException("tagpushnotification", e)
        }
      }
    }
  }

  /**
   * Returns true while a request is loading or still pending; the current state is checked first
   * so that the network is only polled when nothing is held.
   */
  suspend fun checkForPendingRequest(correctTime: Boolean): Boolean {
    if (stateHolder.value is State.Loading) {
      return true
    }

    val currentRequestInfo = stateHolder.value
    if (currentRequestInfo is State.Loaded) {
      // For example, an expiry of 1,000,055,000 ms against a clock of 1,000,005,000 ms keeps the
      // request for another 50 s; once it passes, the request is marked processed and its
      // notifications removed.
      val keepPending =
        currentRequestInfo.requestInfo.expirationDeviceTimeMs > timeProvider.wallClockMillis()
      if (!keepPending) {
        clearToken()
        notificationManager.cancelAllNotifications()
      }
      return keepPending
    }
    val deviceId = npPreferences.getStringOrNull("device_id")
    val deviceSecret = npPreferences.getStringOrNull("device_secret")
    // Without both stored device credentials there is nothing to poll with.
    if (deviceId.isNullOrEmpty() or deviceSecret.isNullOrEmpty()) {
      return false
    }

    try {
      // The non-null assertions rely on the emptiness check above.
      val pendingRequest =
        api.pendingRequestInfo(correctTime, deviceId!!, deviceSecret!!)
      val provider = pendingRequest.pushData?.let { _ -> "LastPass" } ?: pendingRequest.totpToPushData?.domain
      clsAuthenticationSegment.trackRequestReceived(
        pendingRequest.options?.requireGps,
        pendingRequest.options?.requireExtraAuth,
        "Poll",
        provider,
        pendingRequest.pushData?.userId,
        pendingRequest.totpToPushData?.accountId
      )
      val state = processResponse(pendingRequest, null)
      setState(state)
      // A Loaded or Error result reports a pending request; only a duplicate of an already
      // processed token reports none.
      return state !is State.Processed
    } catch (e: CancellationException) {
      throw e
    } catch (e: EmptyBodyException) {
      return false
    } catch (e: Exception) {
      setState(State.Error(-3, null))
      val logException = e !is UnknownHostException
      if (logException) {
        Logger2.logException("tagpushnotification", e)
      }
    }

    return false
  }

  fun clearToken() {
    // The Processed state captures the token before it is cleared, so this order matters.
    setState(State.Processed(token))
    token = null
  }

  private fun setState(newState: State) {
    Logger2.logDebug("request info loader state change: $newState")

    stateHolder.value = newState
  }

  private suspend fun processResponse(
    pendingRequest: RequestInfoResponse,
    lastToken: String?
  ): State {
    // When both payloads are present, pushData wins.
    return when {
      pendingRequest.pushData != null -> processPushData(pendingRequest, lastToken)
      pendingRequest.totpToPushData != null -> processTotpData(pendingRequest, lastToken)
      else -> {
        Logger2.logException("tagpushnotification", LogWarningException("Invalid request info response!"))
        State.Error(-1, null)
      }
    }
  }

  private suspend fun processPushData(
    pendingRequest: RequestInfoResponse,
    lastToken: String?
  ): State {
    // Polling passes null here, so a response without a token gives a null token, which
    // isAlreadyProcessed never matches.
    val newToken = pendingRequest.token ?: lastToken
    if (isAlreadyProcessed(newToken)) {
      return State.Processed(newToken)
    }

    // The token is stored before the account lookup, so a -2 error still leaves it set.
    token = newToken
    val pushData = pendingRequest.pushData!!
    val accountId = pushData.userId
    val userName = pushData.userEmail
    val totp =
      totpRepository.getByClsId(accountId)
    if (totp == null) {
      return State.Error(-2, userName)
    }

    updateStoredToken(totp, userName)
    // Offset between the device clock and the server clock, used to express the request time in device time
    val deviationMs = Date().time
      .minus(pendingRequest.serverTime.times(1000L))
    // Example: device clock 1,000,005,000 ms and serverTime 1,000,000 s give a deviation of 5,000
    // ms; requestTime 999,990 s plus a 60 s timeout then gives 1,000,055,000 ms.
    val expirationDeviceTimeMs =
      deviationMs +
        pendingRequest.requestTime * 1000L +
        pendingRequest.requestTimeout * 1000L

    return State.Loaded(
      PushRequestInfo(expirationDeviceTimeMs, newToken ?: "", pushData, pendingRequest.options, pendingRequest.loginDeviceInfo)
    )
  }

  private suspend fun processTotpData(
    pendingRequest: RequestInfoResponse,
    lastToken: String?
  ): State {
    val newToken = pendingRequest.token ?: lastToken
    if (isAlreadyProcessed(newToken)) {
      return State.Processed(newToken)
    }

    token = newToken
    val totpToPushData = pendingRequest.totpToPushData!!
    val accountId = totpToPushData.accountId
    val totp =
      totpRepository.getByTotpToPushId(accountId)
    if (totp == null) {
      return State.Error(-2, null)
    }

    val userEmail = totpToPushData.userName
    updateStoredToken(totp, userEmail)

    val serverTime = pendingRequest.serverTime
    val deviceTime = Date().time
    // Offset between the device clock and the server clock, used to express the request time in device time
    val deviationMs = deviceTime - serverTime * 1000L
    val expirationDeviceTimeMs =
      deviationMs +
        pendingRequest.requestTime * 1000L +
        pendingRequest.requestTimeout * 1000L
    val totpRequestInfo = TotpRequestInfo(
      expirationDeviceTimeMs = expirationDeviceTimeMs,
      domain = totpToPushData.domain,
      userName = userEmail,
      accountID = accountId,
      requestToken = pendingRequest.token ?: lastToken ?: "")
    return State.Loaded(totpRequestInfo)
  }

  /**
   * Nothing is written when the server name equals the stored original; otherwise the original
   * becomes the server name, and the displayed name follows it unless the user had changed it.
   */
  private suspend fun updateStoredToken(totp: Totp, userName: String) {
    // A name that differs from the stored email was set by the user and is kept
    val storedName = totp.displayedAccountName != totp.originalAccountName
    if (totp.originalAccountName != userName) {
      val updatedName = if (storedName) totp.displayedAccountName else userName
      val totpWithUpdatedName = totp.copy(displayedAccountName = updatedName, originalAccountName = userName)
      totpRepository.update(totpWithUpdatedName, true)
    }
  }

  private fun isAlreadyProcessed(newToken: String?): Boolean {
    val state = stateHolder.value
    return if (state is State.Processed) {
      // A null token never counts as processed, so tokenless responses are never treated as
      // duplicates.
      state.token != null && state.token == newToken
    } else {
      false
    }
  }
}
