/*
 * Describes a received challenge: its identifying details, issuer and account, request, timeout
 * and server times, optional requesting device, and whether extra authentication is required.
 */
package challenge

data class ChallengeDetails(
    val authenticationDetails: ChallengeAuthenticationDetails,
    val issuer: String,
    val accountName: String,
    val receivedTime: ReceivedTime,
    val deviceInfo: DeviceInfo?,
    val authenticationOptions: AuthenticationOptions,
) {
    data class ReceivedTime(
        val requestTime: Long,
        val requestTimeout: Long,
        val serverTime: Long
    )
    data class DeviceInfo(
        val date: String,
        val ip: String,
        val device: String,
        val locationName: String,
        val location: Location?,
    ) {
        /**
         * Coordinates are optional, because location in DeviceInfo is nullable.
         */
        data class Location(
            val latitude: Double,
            val longitude: Double,
        )
    }

    data class AuthenticationOptions(
        val requireExtraAuth: Boolean
    )
}
