/*
 * Carries the accept or reject answer for one challenge, with its identifying details, optional
 * device data and tracking flags.
 */
package challenge

data class ChallengeAuthenticationRequest(
    val isAccept: Boolean,
    val authenticationDetails: ChallengeAuthenticationDetails,
    val deviceInfo: DeviceInfo?,
    val trackingParams: TrackingParams,
) {
    data class DeviceInfo(
        val ip: String,
        val device: String,
        val locationName: String,
    )

    data class TrackingParams(
        val authHappened: Boolean,
        val requireExtraAuth: Boolean,
        val domain: String,
    )
}
