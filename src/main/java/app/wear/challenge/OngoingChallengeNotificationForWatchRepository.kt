/*
 * Forwards incoming push authentication challenges to connected wearable nodes and later tells
 * them when a challenge has been handled. The public entry points return at once and do their work
 * in coroutines on applicationScope. For a new challenge, the PushData becomes a push-login or
 * TOTP request info, the private overload checks companion settings and the GPS option, collects
 * node ids, builds ChallengeDetails, maps it to one payload and sends that to each node. The
 * handled path runs the same settings and node checks, then sends an empty message. Both paths
 * stop quietly when the companion is unavailable or no node is connected.
 */
package app.wear.challenge

import app.auth.api.RequestInfoResponse
import app.extensions.deviceName
import app.extensions.locationName
import app.push.request.PushData
import app.push.request.PushRequestInfo
import app.push.request.RequestInfo
import app.push.request.TotpRequestInfo
import app.text.PermissionRequestType
import app.timing.TimeoutCalculator
import app.wear.settings.WearCompanionSettingsRepository
import challenge.AuthenticationType
import challenge.ChallengeAuthenticationDetails
import challenge.ChallengeDetails
import com.google.android.gms.wearable.Node
import connection.ConnectedWearNodesProvider
import editor.WearMessageCommunicator
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapper.ChallengeDetailsMapper
import totp.TimeProvider

/**
 * Keeps no mutable state of its own, so every call reads settings and connected nodes again when
 * its coroutine runs.
 */
class OngoingChallengeNotificationForWatchRepository(
  private val companionSettingsRepository: WearCompanionSettingsRepository,
  private val watchMessenger: WearMessageCommunicator,
  private val deviceRepository: ConnectedWearNodesProvider,
  private val challengeEncryptor: ChallengeDetailsMapper,
  private val timeProvider: TimeProvider,
  private val dateFormat: DateFormat,
  private val timestampResolver: TimeoutCalculator,
  private val applicationScope: CoroutineScope,
) {

  /**
   * Push data with neither a user id nor an account id makes error() throw inside the launched
   * coroutine, so the failure reaches applicationScope, not the caller.
   */
  fun notifyWatchesAboutChallenge(pushData: PushData) {
    applicationScope.launch {
      // A push with a user id is a push login request, otherwise it has to carry an account id
      val requestInfo = when {
        // The branches are checked in order, so when both a user id and an account id are present,
        // the push-login form wins.
        !pushData.userId.isNullOrEmpty() -> PushRequestInfo(
          expirationDeviceTimeMs = timestampResolver.remainingMillis(pushData),
          requestToken = pushData.requestToken,
          pushData = RequestInfoResponse.PushData(
            userId = requireNotNull(pushData.userId),
            userEmail = pushData.userEmail ?: ""
          ),
          options = RequestInfoResponse.Options(
            requireExtraAuth = pushData.requireExtraAuth?.toBoolean(),
            requireGps = pushData.requireGps?.toBoolean()
          ),
          deviceInfo = listOfNotNull(
            pushData.browserType,
            pushData.platformType,
            pushData.city,
            pushData.countryName,
            pushData.remoteIp
          ).takeIf { it.isNotEmpty() }?.let {
            // Device info is built only if at least one of browser, platform, city, country or IP
            // is non-null, so a push with only coordinates gets none. Missing text fields become
            // empty strings.
            RequestInfoResponse.DeviceInfo(
              browser = pushData.browserType ?: "",
              platform = pushData.platformType ?: "",
              city = pushData.city ?: "",
              country = pushData.countryName ?: "",
              latitude = pushData.latitude,
              longitude = pushData.longitude,
              ip = pushData.remoteIp ?: ""
            )
          }
        )

        // The TOTP form takes the account id as accountID, and a missing domain or user name
        // becomes an empty string.
        !pushData.accountId.isNullOrEmpty() -> TotpRequestInfo(
          expirationDeviceTimeMs = timestampResolver.remainingMillis(pushData),
          requestToken = pushData.requestToken,
          domain = pushData.domain ?: "",
          userName = pushData.userName ?: "",
          accountID = requireNotNull(pushData.accountId)
        )

        else -> {
          error("invalid push data")
        }
      }

      // The server's raw request, timeout and server times go to the watch unchanged, apart from
      // the device-relative expiry that timestampResolver computes above.
      val time = ReceivedServerTime(
        requestTime = pushData.requestTime,
        requestTimeout = pushData.requestTimeout,
        serverTime = pushData.serverTime
      )

      notifyWatchesAboutChallenge(requestInfo, time)
    }
  }

  fun notifyWatchesAboutChallengeHandled() {
    applicationScope.launch {
      sendChallengeHandledToWatches()
    }
  }

  private suspend fun notifyWatchesAboutChallenge(requestInfo: RequestInfo, serverTime: ReceivedServerTime) {
    // Settings and the GPS option are checked before the node lookup, so nodes are not queried
    // when nothing would be sent.
    if (!requestInfo.shouldForwardNotificationToWatches()) return

    val connectedWatches = getConnectedWatchIds()
    if (connectedWatches.isEmpty()) return

    // A PushRequestInfo maps to CLS with the push user id, and a TotpRequestInfo maps to
    // TOTP_TO_PUSH with its account id. Any other RequestInfo type throws IllegalStateException in
    // the userId branch.
    val authenticationDetails = ChallengeAuthenticationDetails(
      type = when (requestInfo) {
        is PushRequestInfo -> AuthenticationType.CLS
        else -> AuthenticationType.TOTP_TO_PUSH
      },
      userId = when (requestInfo) {
        is PushRequestInfo -> requestInfo.pushData.userId
        is TotpRequestInfo -> requestInfo.accountID
        else -> throw IllegalStateException()
      },
      requestToken = requestInfo.requestToken
    )

    // Extra authentication is required only when requireExtraAuth is exactly true, and a null value
    // counts as false.
    val challengeDetails = ChallengeDetails(
      authenticationDetails = authenticationDetails,
      issuer = requestInfo.providerName,
      accountName = requestInfo.accountId,
      receivedTime = ChallengeDetails.ReceivedTime(
        requestTime = serverTime.requestTime,
        requestTimeout = serverTime.requestTimeout,
        serverTime = serverTime.serverTime
      ),
      deviceInfo = when (requestInfo) {
        is PushRequestInfo -> requestInfo.deviceInfo?.let {
          // The date is the phone's wall-clock time at forwarding, formatted with dateFormat, not
          // the server's request time.
          ChallengeDetails.DeviceInfo(
            date = dateFormat.format(Date(timeProvider.wallClockMillis())),
            ip = it.ip,
            device = requestInfo.deviceName,
            locationName = requestInfo.locationName,
            location = if (it.latitude != null && it.longitude != null) {
              // A location is sent only when both coordinates are present; a latitude without a
              // longitude gives null.
              ChallengeDetails.DeviceInfo.Location(it.latitude, it.longitude)
            } else
              null
          )
        }
        else -> null
      },
      authenticationOptions = ChallengeDetails.AuthenticationOptions(
        requireExtraAuth = (requestInfo as? PushRequestInfo)?.options?.requireExtraAuth == true
      )
    )

    // The payload is mapped once, and the same bytes go to every connected node.
    val payload = challengeEncryptor.mapToPayload(challengeDetails)
    watchMessenger.sendMultipleNodesInternal(connectedWatches) { nodeId ->
      watchMessenger.sendMessage(nodeId, PermissionRequestType.ONGOING_CHALLENGE, payload)
    }
  }

  private suspend fun sendChallengeHandledToWatches() {
    if (!isCompanionAvailable()) return

    val connectedWatches = getConnectedWatchIds()
    if (connectedWatches.isEmpty()) return

    // The handled notice carries an empty byte array, so the message type alone carries its
    // meaning.
    watchMessenger.sendMultipleNodesInternal(connectedWatches) { nodeId ->
      watchMessenger.sendMessage(nodeId, PermissionRequestType.ONGOING_CHALLENGE_HANDLED, ByteArray(0))
    }
  }

  private suspend fun getConnectedWatchIds(): Set<String> {
    // Collecting into a Set keeps each node id once, even if it appears twice.
    return getConnectedNodes().map { it.id }.toSet()
  }

  private suspend fun getConnectedNodes(): Set<Node> {
    // If the node lookup fails, the result is an empty set, so sending is silently skipped.
    return deviceRepository.getAllConnectedNodesByCapability(null, true).getOrDefault(emptySet())
  }

  private suspend fun isCompanionAvailable(): Boolean {
    // A failed settings read counts the same as missing settings and makes the companion
    // unavailable.
    val settings = companionSettingsRepository.readLocalSettings().getOrNull()
    // Forwarding needs an authorized watch with login requests switched on.
    if (settings == null || !settings.loginRequestsEnabled || !settings.isAuthorized) return false

    return true
  }

  // Requests that need the phone's GPS are not forwarded to the watches
  private suspend fun RequestInfo.shouldForwardNotificationToWatches(): Boolean {
    if (!isCompanionAvailable()) return false

    // A null option, or a request that is not a push login, counts as not needing GPS, so only an
    // explicit true blocks forwarding.
    val requireGps = (this as? PushRequestInfo)
      ?.options?.requireGps ?: false
    if (requireGps == true) return false

    return true
  }

}
