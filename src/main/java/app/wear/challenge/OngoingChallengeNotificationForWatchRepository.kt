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
import editor.EditorHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import node.WearNode
import mapper.ChallengeDetailsMapper
import wear.sync.WearAppSource

class OngoingChallengeNotificationForWatchRepository(
  private val companionSettingsRepository: WearCompanionSettingsRepository,
  private val watchMessenger: EditorHelper,
  private val deviceRepository: WearAppSource,
  private val challengeEncryptor: ChallengeDetailsMapper,
  private val timeProvider: ChallengeTimingHolder,
  private val timestampResolver: TimeoutCalculator,
  private val applicationScope: CoroutineScope,
) {

  /**
   * This returns at once, and all the work runs later in applicationScope.
   */
  fun notifyWatchesAboutChallenge(pushData: PushData) {
    applicationScope.launch {
      // A push with a user id is a push login request, otherwise it has to carry an account id
      val requestInfo = when {
        // When both a user id and an account id are set, the push login branch wins.
        !pushData.userId.isNullOrEmpty() -> PushRequestInfo(
          expirationDeviceTimeMs = timestampResolver.remainingMillis(pushData),
          requestToken = pushData.requestToken,
          pushData = RequestInfoResponse.PushUser(
            userId = requireNotNull(pushData.userId),
            userEmail = pushData.userEmail ?: ""
          ),
          options = RequestInfoResponse.PushOptions(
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
            // Device info exists only when at least one of browser, platform, city, country or IP
            // is present. Coordinates alone do not count, and any missing text field becomes an
            // empty string.
            RequestInfoResponse.DeviceInfo(
              browserType = pushData.browserType ?: "",
              platformType = pushData.platformType ?: "",
              city = pushData.city ?: "",
              countryName = pushData.countryName ?: "",
              latitude = pushData.latitude,
              longitude = pushData.longitude,
              remoteIp = pushData.remoteIp ?: ""
            )
          }
        )

        !pushData.accountId.isNullOrEmpty() -> TotpRequestInfo(
          expirationDeviceTimeMs = timestampResolver.remainingMillis(pushData),
          requestToken = pushData.requestToken,
          domain = pushData.domain ?: "",
          userName = pushData.userName ?: "",
          accountID = requireNotNull(pushData.accountId)
        )

        else -> {
          // This throws inside the launched coroutine, so the failure surfaces through
          // applicationScope rather than to the caller, and no watch is notified.
          error("invalid push data")
        }
      }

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
    // The companion and GPS checks run before the node lookup, so blocked requests never query
    // devices.
    if (!requestInfo.shouldForwardNotificationToWatches()) return

    val connectedWatches = getConnectedWatchIds()
    if (connectedWatches.isEmpty()) return

    val authenticationDetails = ChallengeAuthenticationDetails(
      authenticationType = when (requestInfo) {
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

    // BLE connectivity is required only when requireExtraAuth is exactly true, and a null value
    // counts as false.
    val challengeDetails = ChallengeDetails(
      authenticationDetails = authenticationDetails,
      challengeIssuer = requestInfo.providerName,
      challengeAccount = requestInfo.accountId,
      timings = ChallengeDetails.ReceivedTime(
        requestTime = serverTime.requestTime,
        requestTimeoutSeconds = serverTime.requestTimeout,
        serverTime = serverTime.serverTime
      ),
      deviceInfo = when (requestInfo) {
        is PushRequestInfo -> requestInfo.deviceInfo?.let {
          ChallengeDetails.ChallengeDeviceInfo(
            timestamp = timeProvider.formatter.formatTime(timeProvider.clock.now()),
            ipAddress = it.remoteIp,
            device = requestInfo.deviceName,
            location = requestInfo.locationName,
            geoLocation = if (it.latitude != null && it.longitude != null) {
              ChallengeDetails.ChallengeDeviceInfo.GeoLocation(it.latitude, it.longitude)
            } else
              null
          )
        }
        else -> null
      },
      authenticationOptions = ChallengeDetails.AuthenticationOptions(
        requireBleConnectivity = (requestInfo as? PushRequestInfo)?.options?.requireExtraAuth == true
      )
    )

    watchMessenger.fetchMany(
      nodeIds = connectedWatches,
      continuation = watchMessenger.sendMessageToServer(
        messageType = PermissionRequestType.ONGOING_CHALLENGE,
        data = challengeEncryptor.mapToPayload(challengeDetails)
      )
    )
  }

  private suspend fun sendChallengeHandledToWatches() {
    // The GPS check does not apply here, so watches get the handled message even when the
    // challenge itself was never forwarded to them.
    if (!isCompanionAvailable()) return

    val connectedWatches = getConnectedWatchIds()
    if (connectedWatches.isEmpty()) return

    // The handled message has an empty payload, and the message type alone carries its meaning.
    watchMessenger.fetchMany(
      nodeIds = connectedWatches,
      continuation = watchMessenger.sendMessageToServer(
        messageType = PermissionRequestType.ONGOING_CHALLENGE_HANDLED,
        data = ByteArray(0)
      )
    )
  }

  private suspend fun getConnectedWatchIds(): Set<String> {
    return getConnectedNodes().map { it.nodeId }.toSet()
  }

  private suspend fun getConnectedNodes(): List<WearNode> {
    // If the node lookup fails, the result is an empty list, so sending is silently skipped.
    return deviceRepository.fetchForWearApp().getOrDefault(emptyList())
  }

  private suspend fun isCompanionAvailable(): Boolean {
    // Settings that cannot be read count the same as a disabled or unpaired companion.
    val settings = companionSettingsRepository.readLocalSettings().getOrNull()
    if (settings == null || !settings.isEnabled || !settings.isPaired) return false

    return true
  }

  // Requests that need the phone's GPS are not forwarded to the watches
  private suspend fun RequestInfo.shouldForwardNotificationToWatches(): Boolean {
    if (!isCompanionAvailable()) return false

    val requireGps = (this as? PushRequestInfo)
      ?.options?.requireGps ?: false
    // A missing requireGps value is treated as not needed, and TOTP requests never require it.
    if (requireGps == true) return false

    return true
  }

}
