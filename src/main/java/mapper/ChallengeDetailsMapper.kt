/*
 * Turns a ChallengeDetails into the serialized bytes of a protobuf ChallengeDetailsPayload and
 * runs the whole build on the injected dispatcher. Authentication details, received times and
 * authentication options are always copied, while device info and its location are added only when
 * they are present. The domain ChallengeType is translated to the proto enum, which is imported as
 * DialogState to avoid the name clash.
 */
package mapper

import challenge.ChallengeDetails
import challenge.ChallengeType
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeAuthenticationDetailsOuterClass.ChallengeAuthenticationDetails
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeDetailsPayloadOuterClass.ChallengeDetailsPayload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.dranenix.authenticator.shared.wear.data.challenge.proto.ChallengeType as DialogState

class ChallengeDetailsMapper constructor(
    private val codec: ChallengeTypeMappings,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Suspends the caller until the bytes are ready, and both building and toByteArray run inside
     * withContext on the dispatcher.
     */
    suspend fun mapToPayload(challengeDetails: ChallengeDetails): ByteArray =
        withContext(dispatcher) {
            return@withContext ChallengeDetailsPayload.newBuilder()
                .setAuthenticationDetails(challengeDetails.authenticationDetails.run {
                    ChallengeAuthenticationDetails.newBuilder()
                        .setType(
                            when (type) {
                                // The when has no else branch, so a new ChallengeType constant
                                // will stop this code from compiling until it is mapped here.
                                ChallengeType.CLS -> DialogState.CLS
                                ChallengeType.TOTP_TO_PUSH -> DialogState.TOTP_TO_PUSH
                            },
                        )
                        .setUserId(userId)
                        .setRequestToken(requestToken)
                        .build()
                })
                .setIssuer(challengeDetails.issuer)
                .setAccountName(challengeDetails.accountName)
                .setReceivedTime(challengeDetails.receivedTime.run {
                    ChallengeDetailsPayload.ReceivedTime.newBuilder()
                        .setRequestTime(requestTime)
                        .setRequestTimeout(requestTimeout)
                        .setServerTime(serverTime)
                        .build()
                })
                .setAuthenticationOptions(challengeDetails.authenticationOptions.run {
                    ChallengeDetailsPayload.AuthenticationOptions.newBuilder()
                        .setRequireExtraAuth(requireExtraAuth)
                        .build()
                })
                .apply {
                    // A null deviceInfo leaves the field unset, so readers of the payload see
                    // hasDeviceInfo() as false rather than an empty message.
                    challengeDetails.deviceInfo?.let { deviceInfo ->
                        setDeviceInfo(ChallengeDetailsPayload.DeviceInfo.newBuilder().apply {
                            // These assignments call the builder's setters, which in generated
                            // Java protobuf code reject null with a NullPointerException, so each
                            // value must be non-null.
                            date = deviceInfo.date
                            ip = deviceInfo.ip
                            device = deviceInfo.device
                            locationName = deviceInfo.locationName
                            // Location is optional on its own, so device info can be sent without
                            // coordinates.
                            deviceInfo.location?.let { location ->
                                setLocation(
                                    ChallengeDetailsPayload.DeviceInfo.Location.newBuilder()
                                        .setLatitude(location.latitude)
                                        .setLongitude(location.longitude)
                                        .build(),
                                )
                            }
                        }.build())
                    }
                }
                .build()
                .toByteArray()
        }
}
