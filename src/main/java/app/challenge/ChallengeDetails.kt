/*
 * Holds optional challenge fields, each defaulting to null, with latLng carried as a
 * ClsLocationData pair.
 */
package app.challenge

data class ChallengeDetails(
    val accountName: String? = null,
    val issuer: String? = null,
    val date: String? = null,
    val ip: String? = null,
    val device: String? = null,
    val location: String? = null,
    val latLng: ClsLocationData? = null,
)
