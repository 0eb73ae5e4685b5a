/*
 * Wraps the single success flag returned for a challenge answer.
 */
package challenge

data class ChallengeAuthenticationResponse(
    val isSuccess: Boolean
)
