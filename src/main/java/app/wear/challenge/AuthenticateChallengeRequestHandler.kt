/*
 * Handles a watch's accept or reject decision on a challenge. The incoming bytes are decoded from
 * a ChallengeAuthenticationRequestPayload protobuf into a ChallengeAuthenticationRequest. The
 * decision then goes through one of two challengeClient calls, chosen by challenge type, and the
 * reply is a ChallengeAuthenticationResponsePayload protobuf that carries only the success flag.
 * All work runs in the injected scope, so the Deferred returned by put completes with the encoded
 * reply or with the exception that stopped it. Each decision is sent to analytics before the
 * client call. A failed call is also reported as an auth failure, while a successful one cancels
 * notifications and calls clearToken.
 */
package app.wear.challenge

import app.analytics.MfaAuthAnalytics
import app.database.AuthHistoryRepository
import app.database.HistoryStatus
import app.push.PushDeviceRegistrar
import app.requestinfo.ClsRequestInfoLoader
import challenge.ChallengeAuthenticationDetails
import challenge.ChallengeAuthenticationRequest
import challenge.ChallengeAuthenticationResponse
import challenge.ChallengeEvent
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeAuthenticationRequestPayloadOuterClass.ChallengeAuthenticationRequestPayload
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeAuthenticationResponsePayloadOuterClass.ChallengeAuthenticationResponsePayload
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import notification.PushNotificationManager
import storage.BytesStore

/**
 * Handles the reception of authenticated / rejected challenge request. Calls the
 * backend with the response. Returns error (if any) or success.
 */
class AuthenticateChallengeRequestHandler(
    private val challengeClient: PushDeviceRegistrar,
    private val authHistoryRepository: AuthHistoryRepository,
    private val notificationManager: PushNotificationManager,
    private val clsRequestInfoLoader: ClsRequestInfoLoader,
    private val clsAuthenticationSegment: MfaAuthAnalytics,
    private val scope: CoroutineScope
) : BytesStore {

    override fun put(nodeId: String, request: ByteArray): Deferred<ByteArray> {
        // Because parseFrom runs inside async, a malformed payload does not throw from put; it
        // fails the returned Deferred, and the try block in authenticate never sees it.
        return scope.async {
            val requestProto = ChallengeAuthenticationRequestPayload.parseFrom(request)
            val challengeAuthenticationRequest = requestProto.let {
                ChallengeAuthenticationRequest(
                    isAccept = it.getIsAccept(),
                    authenticationDetails = ChallengeAuthenticationDetails(
                        type = when (it.authenticationDetails.type) {
                            // Only TOTP_TO_PUSH is kept as is; any other proto type value is
                            // routed as CLS.
                            ChallengeType.TOTP_TO_PUSH -> ChallengeEvent.TOTP_TO_PUSH
                            else -> ChallengeEvent.CLS
                        },
                        userId = it.authenticationDetails.userId,
                        requestToken = it.authenticationDetails.requestToken
                    ),
                    deviceInfo = ChallengeAuthenticationRequest.DeviceInfo(
                        ip = it.deviceInfo.ip,
                        device = it.deviceInfo.device,
                        locationName = it.deviceInfo.locationName
                    ),
                    trackingParams = ChallengeAuthenticationRequest.TrackingParams(
                        domain = it.trackingParams.domain,
                        authHappened = it.trackingParams.authHappened,
                        requireExtraAuth = it.trackingParams.requireExtraAuth
                    )
                )
            }

            // authenticate turns every failure except cancellation into an unsuccessful result, so
            // the response below is built whenever the request parsed.
            val authenticationResponse = authenticate(challengeAuthenticationRequest)
            if (authenticationResponse.isSuccess) {
                // This cleanup runs only on success; after a failed call, the notifications and
                // the token are left in place.
                notificationManager.cancelAllNotifications()
                clsRequestInfoLoader.clearToken()
            }
            ChallengeAuthenticationResponsePayload.newBuilder()
                .setIsSuccess(authenticationResponse.isSuccess)
                .build()
                .toByteArray()
        }
    }

    private suspend fun authenticate(request: ChallengeAuthenticationRequest): ChallengeAuthenticationResponse {
        // Cancellation is rethrown, every other failure becomes an unsuccessful result
        val result = try {
            when (request.authenticationDetails.type) {
                ChallengeEvent.TOTP_TO_PUSH -> {
                    approveTotp(request)
                    // The history entry is written in its own coroutine, so authenticate does not
                    // wait for it, and a failure inside it is not caught by this try block. The
                    // CLS branch writes no history at all.
                    scope.launch {
                        authHistoryRepository.saveAuthHistoryEntry(
                            status = if (request.isAccept) {
                                HistoryStatus.ACCEPTED
                            } else {
                                HistoryStatus.REJECTED
                            },
                            userId = request.authenticationDetails.userId,
                            ip = request.deviceInfo?.ip,
                            device = request.deviceInfo?.device,
                            location = request.deviceInfo?.locationName
                        )
                    }
                }
                ChallengeEvent.CLS -> {
                    approveCls(request)
                }
            }
            // Reached only once the client call in the chosen branch has returned without
            // throwing.
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Rethrowing means a cancelled scope is not tracked as a network error, and the
            // Deferred from put ends as cancelled instead of reporting false.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        if (result.exceptionOrNull() != null) {
            // Every caught failure is reported with the same fixed reason, "Network Error",
            // whatever its real cause.
            clsAuthenticationSegment.trackAuthFailed(
                "Watch",
                "Network Error",
                null,
                request.trackingParams.requireExtraAuth
            )
        }
        return ChallengeAuthenticationResponse(
            isSuccess = result.isSuccess
        )
    }

    private suspend fun approveTotp(request: ChallengeAuthenticationRequest) {
        // The response is tracked before the client call, so a decision is recorded in analytics
        // even when the call then throws.
        recordDecision(request)
        // The accept flag, the TOTP-to-push account id and the request token.
        challengeClient.sendLocationUpdate(
            request.isAccept,
            request.authenticationDetails.userId,
            request.authenticationDetails.requestToken,
            null
        )
    }

    private suspend fun approveCls(request: ChallengeAuthenticationRequest) {
        // As in approveTotp, analytics sees the decision before the client call can fail.
        recordDecision(request)
        challengeClient.submitTotpCode(
            request.isAccept,
            request.authenticationDetails.userId,
            request.authenticationDetails.requestToken
        )
    }

    /**
     * Sent as the response event; the location flag is left out. The authentication method is set
     * only when authHappened is true.
     */
    private fun recordDecision(request: ChallengeAuthenticationRequest) {
        val decision = if (request.isAccept) {
            "Accept"
        } else {
            "Reject"
        }
        clsAuthenticationSegment.trackResponseSent(
            isLocationRequired = null,
            isExtraAuthRequired = request.trackingParams.requireExtraAuth,
            source = "Watch",
            action = decision,
            domain = request.trackingParams.domain,
            authenticationMethod = if (request.trackingParams.authHappened) {
                "Pattern"
            } else {
                null
            }
        )
    }
}
