/*
 * Immutable key naming a challenge by type, user and request token.
 */
package challenge

data class ChallengeAuthenticationDetails(
    val type: ChallengeType,
    val userId: String,
    val requestToken: String,
)
