/*
 * Holds an integer threshold and a showNeverButton flag, compared by value.
 */
package app.ui.callbacks

data class ReviewAttempt(
    val threshold: Int,
    val showNeverButton: Boolean
)
