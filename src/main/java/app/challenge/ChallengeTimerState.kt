/*
 * Holds a challenge timer's display values; the defaults show zero progress, "0:00" and not
 * expiring.
 */
package app.challenge

data class ChallengeTimerState(
    val progress: Float = 0f,
    val text: String = "0:00",
    val willExpireSoon: Boolean = false,
)
